/*
 * Holds the fields of a RIFF/WAVE header and serializes them into the 44-byte little-endian layout
 * that a PCM WAV file starts with. Only the four tag arrays have values; the size and format
 * fields stay zero until the caller sets them.
 */
package da;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {
    public final char riffId[] = {'R', 'I', 'F', 'F'};
    public int riffChunkSize;
    public char[] waveId = {'W', 'A', 'V', 'E'};
    public char[] fmtId = {'f', 'm', 't', ' '};
    public int fmtChunkSize;
    public short audioFormat;
    public short numChannels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public char[] dataId = {'d', 'a', 't', 'a'};
    public int dataSize;

    public WavHeader() {
    }

    /**
     * Writes the low byte of each char, so each tag becomes its ASCII bytes.
     */
    public final void writeChars(ByteArrayOutputStream baos, char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            baos.write(chars[i]);
        }
    }
    /**
     * The shifts isolate each byte, least significant first, so 0x12345678 is written as 78 56 34
     * 12.
     */
    public final void writeInt(ByteArrayOutputStream baos, int i) throws IOException {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (i >> 24);
        bytes[2] = (byte) (i << 8 >> 24);
        bytes[1] = (byte) (i << 16 >> 24);
        bytes[0] = (byte) (i << 24 >> 24);
        baos.write(bytes);
    }
    public final void writeShort(ByteArrayOutputStream baos, int s) throws IOException {
        byte[] bytes = new byte[2];
        // Only bits 8 to 15 and bits 0 to 7 are kept, so 16 is written as 10 00.
        bytes[1] = (byte) (s << 16 >> 24);
        bytes[0] = (byte) (s << 24 >> 24);
        baos.write(bytes);
    }

    /**
     * 生成wav文件头数据（小端序）
     */
    public byte[] toBytes() throws IOException {
        // The field order follows the RIFF header layout, and readers expect exactly this
        // sequence.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        writeChars(baos, riffId);
        writeInt(baos, riffChunkSize);
        writeChars(baos, waveId);
        writeChars(baos, fmtId);
        writeInt(baos, fmtChunkSize);
        writeShort(baos, audioFormat);
        writeShort(baos, numChannels);
        writeInt(baos, sampleRate);
        writeInt(baos, byteRate);
        writeShort(baos, blockAlign);
        writeShort(baos, bitsPerSample);
        writeChars(baos, dataId);
        writeInt(baos, dataSize);
        baos.flush();
        byte[] result = baos.toByteArray();
        baos.close();

        return result;
    }

}
