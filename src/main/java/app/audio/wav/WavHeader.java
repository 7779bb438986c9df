/*
 * Builds the fixed 44-byte header of a RIFF/WAVE file from public fields the caller fills in, with
 * numbers written in little-endian order as that format requires. The constructor sets the four
 * IDs once. toBytes writes every field in declaration order through the static write helpers into
 * a fresh buffer. Nothing here derives byteRate, blockAlign or the sizes from other fields.
 */
package app.audio.wav;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class WavHeader {
    public final char[] riffId;
    public int chunkSize;
    public final char[] waveId;
    public final char[] fmtId;
    public int fmtChunkSize;
    public short audioFormat;
    public short numChannels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public final char[] dataId;
    public int dataSize;

    public WavHeader() {
        this.riffId = new char[]{
                'R', 'I', 'F', 'F'
        };
        this.waveId = new char[]{
                'W', 'A', 'V', 'E'
        };
        this.fmtId = new char[]{
                'f', 'm', 't', ' '
        };
        this.dataId = new char[]{
                'd', 'a', 't', 'a'
        };
    }

    /**
     * Each char is written as its low byte only, so each four-character ID takes exactly four
     * bytes.
     */
    public static void writeChars(ByteArrayOutputStream os, char[] chars) {
        int count = chars.length;
        for (int i = 0; i < count; i++) os.write(chars[i]);
    }

    /**
     * The low byte goes first. For 44100 (0x0000AC44) the bytes are 44 AC 00 00: each shift pair
     * isolates one byte, and the cast keeps its low eight bits.
     */
    public static void writeInt(ByteArrayOutputStream os, int value) throws IOException {
        byte[] b = new byte[4];
        b[3] = (byte) (value >> 24);
        b[2] = (byte) (value << 8 >> 24);
        b[1] = (byte) (value << 16 >> 24);
        b[0] = (byte) (value << 24 >> 24);
        os.write(b);
    }

    public static void writeShort(ByteArrayOutputStream os, int value) throws IOException {
        byte[] b = new byte[2];
        b[1] = (byte) (value << 16 >> 24);
        b[0] = (byte) (value << 24 >> 24);
        os.write(b);
    }

    /**
     * Byte offsets: RIFF at 0, chunkSize at 4, WAVE at 8, fmt at 12, the format fields at 16 to
     * 35, data at 36 and dataSize at 40, for 44 bytes in all.
     */
    public final byte[] toBytes() throws IOException {
        ByteArrayOutputStream headBuffer = new ByteArrayOutputStream();
        writeChars(headBuffer, riffId);
        writeInt(headBuffer, chunkSize);
        writeChars(headBuffer, waveId);
        writeChars(headBuffer, fmtId);
        writeInt(headBuffer, fmtChunkSize);
        writeShort(headBuffer, audioFormat);
        writeShort(headBuffer, numChannels);
        writeInt(headBuffer, sampleRate);
        writeInt(headBuffer, byteRate);
        writeShort(headBuffer, blockAlign);
        writeShort(headBuffer, bitsPerSample);
        writeChars(headBuffer, dataId);
        writeInt(headBuffer, dataSize);
        headBuffer.flush();
        byte[] r = headBuffer.toByteArray();
        headBuffer.close();
        return r;
    }
}
