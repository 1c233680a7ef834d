package io.buffer;

/** Marks a buffer whose content compares without regard to letter case. */
public interface CanonicalBuffer {
}
