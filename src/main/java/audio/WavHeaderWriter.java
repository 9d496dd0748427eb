/*
 * Builds the 44-byte RIFF/WAVE header that precedes raw sample data, from public fields the caller
 * fills in beforehand. toBytes writes the tags and fields in a fixed order into a byte buffer. It
 * uses writeChars for the four-letter tags and writeInt and writeShort for little-endian numbers.
 * No field is computed from another, so chunkSize, byteRate, blockAlign and dataSize must already
 * agree with the data.
 */
package audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes a wav header before wave data
 */
public class WavHeaderWriter {

    public final char[] riffTag = new char[] { 'R', 'I', 'F', 'F' };
    public int chunkSize;

    public char[] waveTag = new char[] { 'W', 'A', 'V', 'E' };
    public char[] fmtTag = new char[] { 'f', 'm', 't', ' ' };
    public int fmtChunkSize;
    public short audioFormat;
    public short numChannels;

    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public char[] dataTag = new char[] { 'd', 'a', 't', 'a' };
    public int dataSize;

    /**
     * Writes only the low byte of each char, so only single-byte characters come out unchanged.
     */
    private void writeChars(ByteArrayOutputStream output,
            char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            output.write(chars[i]);
        }
    }

    /**
     * Emits the int least significant byte first using shifts; e.g. 44100 (0x0000AC44) becomes the
     * bytes 44 AC 00 00.
     */
    private void writeInt(ByteArrayOutputStream output, int value) throws IOException {
        byte[] data = new byte[4];
        data[3] = (byte) (value >> 24);
        data[2] = (byte) (value << 8 >> 24);
        data[1] = (byte) (value << 16 >> 24);
        data[0] = (byte) (value << 24 >> 24);
        output.write(data);
    }

    /**
     * Keeps only the low 16 bits, low byte first; the short fields widen to int when passed in.
     */
    private void writeShort(ByteArrayOutputStream output, int value) throws IOException {
        byte[] data = new byte[2];
        data[1] = (byte) (value << 16 >> 24);
        data[0] = (byte) (value << 24 >> 24);
        output.write(data);
    }

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        writeChars(output, riffTag);
        writeInt(output, chunkSize);
        writeChars(output, waveTag);
        writeChars(output, fmtTag);
        writeInt(output, fmtChunkSize);
        writeShort(output, audioFormat);
        writeShort(output, numChannels);
        writeInt(output, sampleRate);
        writeInt(output, byteRate);
        writeShort(output, blockAlign);
        writeShort(output, bitsPerSample);
        writeChars(output, dataTag);
        writeInt(output, dataSize);
        output.flush();
        byte[] result = output.toByteArray();
        output.close();
        return result;
    }
}
