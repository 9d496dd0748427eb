/*
 * Reads the profile byte at index 0 of an SPS slice, such as the one extractSps returns, without
 * moving the position, and names four known profile values.
 */
package media2;

import java.nio.ByteBuffer;

public abstract class AvcProfiles {

    public static byte getProfileIdc(ByteBuffer sps) {
        return sps.get(0);
    }

    public static String describeProfile(byte profileIdc) {
        switch (profileIdc) {
            case 66:
                return "Baseline Profile";
            case 77:
                return "Main Profile";
            case 88:
                return "Extended Profile";
            case 100:
                return "High Profile";
            default:
                // Byte is signed, so values above 127 print as negative numbers.
                return "Unknown Profile (" + profileIdc + ")";
        }
    }

}
