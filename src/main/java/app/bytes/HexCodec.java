/*
 * Turns bytes into uppercase hexadecimal text, two digits per byte, with optional dash-separated
 * groups.
 */
package app.bytes;

public abstract class HexCodec {
   public static final char[] HEX_DIGITS = {
         '0', '1', '2', '3', '4', '5', '6', '7',
         '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
   };

   public static String toHex(byte[] buffer) {
      return toHexGrouped(buffer, 0);
	}

	public static String toHexGrouped(byte[] buffer, int backsides) {
      int length = buffer.length;
      // One dash slot per group is reserved, but no dash goes before the first group; four bytes
      // in groups of 2 reserve ten chars and use nine ("0AFF-1020"), so the String is cut at bufi.
      char[] str = new char[(length << 1) + (backsides > 0 ? length / backsides : 0)];
      int bufi = 0;
      char[] hexDigits = HEX_DIGITS;
      for(int i = 0; i < length; i++) {
         if (backsides > 0 && i % backsides == 0 && bufi > 0)
            str[bufi++] = '-';
         str[bufi++] = hexDigits[(buffer[i] & 0xF0) >>> 4];
         str[bufi++] = hexDigits[buffer[i] & 0x0F];
      }
      return new String(str, 0, bufi);
   }

}
