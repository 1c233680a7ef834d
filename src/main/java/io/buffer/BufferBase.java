package io.buffer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A byte-array buffer whose content runs from getIndex to putIndex; indexes given to peek, put,
 * readInto and writeFrom are array positions. Equality ignores ASCII letter case against a
 * CanonicalBuffer, and hashCode always ignores it, so both kinds meet in one hash map.
 */
public class BufferBase implements Buffer {
    /**
     * Slices share this array, so a write through a slice shows here too.
     */
    private final byte[] bytes;
    private final boolean readOnly;
    private int getIndex;
    private int putIndex;

    public BufferBase() {
        // An empty, writable 1024-byte buffer. Any access value other than 0 is writable.
        this(0, new byte[1024], 0, 2);
    }

    /** Access 0 is read-only. */
    public BufferBase(int start, byte[] bytes, int length, int access) {
        this.bytes = bytes;
        getIndex = start;
        putIndex = start + length;
        readOnly = access == 0;
    }

    private static int fold(byte b) {
        // Only a-z fold to upper case. Every other byte, including bytes above 127, compares
        // exactly.
        return b >= 'a' && b <= 'z' ? b - 32 : b;
    }

    private void checkWritable() {
        if (readOnly) throw new IllegalStateException("read only");
    }

    @Override
    public boolean sameContent(Buffer other) {
        byte[] content = other.toByteArray();
        if (content.length != length()) return false;
        for (int i = 0; i < content.length; i++) {
            if (fold(content[i]) != fold(bytes[getIndex + i])) return false;
        }
        return true;
    }

    @Override
    public boolean hasArray() {
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public int capacity() {
        return bytes.length;
    }

    @Override
    public Buffer slice(int index, int length) {
        // index is an array position, not an offset from getIndex. The slice shares the array and
        // keeps read-only.
        return new BufferBase(index, bytes, length, readOnly ? 0 : 2);
    }

    @Override
    public Buffer buffer() {
        return this;
    }

    @Override
    public byte get() {
        if (getIndex == putIndex) throw new IndexOutOfBoundsException("empty");
        return bytes[getIndex++];
    }

    @Override
    public void clear() {
        // Resets both indexes to 0, even for a slice whose content began later in the array.
        getIndex = putIndex = 0;
    }

    /** Makes everything written from the array start readable again. */
    @Override
    public void flip() {
        // putIndex stays where it is, so the content becomes [0, putIndex).
        getIndex = 0;
    }

    @Override
    public int readInto(int index, byte[] buf, int offset, int length) {
        // Clamped to the data before putIndex. For example, putIndex 10, index 4 and length 20
        // copy 6 bytes. An index at or past putIndex copies 0.
        length = Math.max(0, Math.min(length, putIndex - index));
        System.arraycopy(bytes, index, buf, offset, length);
        return length;
    }

    /** Copies into the array at index, extending the content when it ends past putIndex. */
    @Override
    public int writeFrom(int index, byte[] buf, int offset, int length) {
        checkWritable();
        // Cut at the array end. For example, a 1024-byte array with index 1000 and length 50
        // writes 24 bytes.
        length = Math.min(length, bytes.length - index);
        System.arraycopy(buf, offset, bytes, index, length);
        putIndex = Math.max(putIndex, index + length);
        return length;
    }

    @Override
    public int length() {
        return putIndex - getIndex;
    }

    @Override
    public byte peek(int index) {
        // Any array index can be read, not only one inside the content.
        return bytes[index];
    }

    @Override
    public void put(int index, byte value) {
        checkWritable();
        bytes[index] = value;
    }

    /** Writes the content out and empties the buffer. */
    @Override
    public void writeTo(OutputStream out) {
        try {
            out.write(bytes, getIndex, length());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Not reached when the write throws, so the content is kept then.
        clear();
    }

    /** Reads at most max bytes after the content; -1 at the end of the stream. */
    @Override
    public int readFrom(InputStream in, int max) throws IOException {
        checkWritable();
        // A full array asks for 0 bytes, which InputStream.read answers with 0, not -1.
        int read = in.read(bytes, putIndex, Math.min(max, bytes.length - putIndex));
        // A result of -1 or 0 leaves putIndex unchanged.
        if (read > 0) putIndex += read;
        return read;
    }

    /** Copies at most size content bytes to the start of buf. */
    @Override
    public int copyTo(int size, Buffer buf) {
        // Writes at position 0 of buf, not after its content. Returns the count that writeFrom
        // accepted.
        return buf.writeFrom(0, bytes, getIndex, Math.min(size, length()));
    }

    @Override
    public byte[] toByteArray() {
        return Arrays.copyOfRange(bytes, getIndex, putIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Buffer other)) return false;
        // Letter case is ignored only when either side is a CanonicalBuffer. Otherwise the bytes
        // must match exactly.
        return obj instanceof CanonicalBuffer || this instanceof CanonicalBuffer ? sameContent(other) : Arrays.equals(toByteArray(), other.toByteArray());
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Folding makes buffers that differ only in case hash alike, which case-insensitive
        // equality needs.
        for (int i = getIndex; i < putIndex; i++) hash = 31 * hash + fold(bytes[i]);
        return hash;
    }

    @Override
    public String toString() {
        // ISO-8859-1 maps each byte to exactly one char.
        return new String(bytes, getIndex, length(), StandardCharsets.ISO_8859_1);
    }
}
