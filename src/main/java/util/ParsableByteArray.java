package util;

import java.nio.charset.Charset;

/** A byte array read from a moving position up to a limit. */
public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    public int readUnsignedByte() {
        // & 0xFF turns the signed byte into 0-255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 0x12 0x34 give 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        // Big-endian. The result is negative when the first byte's top bit is set, e.g. FF 00 00
        // 00.
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public String readString(Charset charset, int length) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    /** The next line without its \n, \r\n or \r, or null at the limit; a UTF-8 BOM is skipped. */
    public String readLine(Charset charset) {
        if (bytesLeft() == 0) return null;
        // Skips the UTF-8 byte order mark EF BB BF before the line.
        if (bytesLeft() >= 3 && (data[position] & 0xFF) == 0xEF && (data[position + 1] & 0xFF) == 0xBB && (data[position + 2] & 0xFF) == 0xBF) position += 3;
        int end = position;
        while (end < limit && data[end] != '\n' && data[end] != '\r') end++;
        String line = readString(charset, end - position);
        // Consumes the terminator: \r\n as two bytes, a lone \r or \n as one. The final line needs
        // none.
        if (end < limit) position += data[end] == '\r' && end + 1 < limit && data[end + 1] == '\n' ? 2 : 1;
        return line;
    }
}
