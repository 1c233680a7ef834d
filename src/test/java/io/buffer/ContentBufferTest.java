/*
 * Checks that a ContentBuffer holding Content-Type equals a lowercase CacheNode both ways with the
 * same hash, but not a node differing in one byte or a String.
 */
package io.buffer;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContentBufferTest {
    @Test
    public void equalsIgnoringCase() {
        ContentBuffer content = new ContentBuffer();
        content.writeFrom(0, "Content-Type".getBytes(), 0, 12);
        CacheNode lower = new CacheNode(0, "content-type".getBytes(), 12, 0);
        assertEquals(content, lower);
        assertEquals(lower, content);
        assertEquals(lower.hashCode(), content.hashCode());
        assertNotEquals(content, new CacheNode(0, "content-typo".getBytes(), 12, 0));
        assertNotEquals(content, "Content-Type");
    }
}
