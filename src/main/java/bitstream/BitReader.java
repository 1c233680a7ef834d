package bitstream;

/** Reads a byte array bit by bit, most significant bit first. */
public final class BitReader {
    public final byte[] data;
    /** The next bit to read. */
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int available() {
        return data.length * 8 - position;
    }

    public boolean readFlag() {
        // position >> 3 picks the byte and 7 - (position & 7) picks the bit. At position 10 that
        // is byte 1, bit 5.
        return (data[position >> 3] >> (7 - (position++ & 7)) & 1) != 0;
    }

    /**
     * Past 32 bits, earlier bits are shifted out. Reading past the end throws.
     */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = value << 1 | (readFlag() ? 1 : 0);
        }
        return value;
    }

    public void skipBits(int numBits) {
        position += numBits;
    }

    public void skipBit() {
        position++;
    }
}
