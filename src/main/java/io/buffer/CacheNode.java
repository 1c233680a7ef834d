package io.buffer;

/** A buffer over bytes[start..start+length) that compares without regard to letter case. */
public class CacheNode extends BufferBase implements CanonicalBuffer {
    /**
     * Being a CanonicalBuffer makes BufferBase.equals ignore ASCII letter case.
     */
    public CacheNode(int start, byte[] bytes, int length, int access) {
        super(start, bytes, length, access);
    }
}
