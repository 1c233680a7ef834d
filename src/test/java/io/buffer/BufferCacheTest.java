/*
 * Checks BufferCache in three roles: a dialog built from an activity and a mode, a
 * case-insensitive name table indexed by ordinal, and a listener wrapped around an exchange's
 * event listener. Each test builds its own instance.
 */
package io.buffer;

import org.eclipse.jetty.client.HttpDestination;
import org.eclipse.jetty.client.HttpEventListener;
import org.eclipse.jetty.client.HttpExchange;

import static org.junit.Assert.*;

import app.ui.binding.DialogBinding;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import org.eclipse.jetty.client.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BufferCacheTest {
    /**
     * Length is the character count, which matches the byte count only for ASCII text, as every
     * input here is.
     */
    private static Buffer text(String text) {
        return new BufferBase(0, text.getBytes(), text.length(), 0);
    }

    @Test
    public void sliderDialogs() {
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class).get();
        // Modes 2 to 5 expect variants 1, 3, 4 and 0 in turn, with the dialog built but not shown.
        int[] variants = {1, 3, 4, 0};
        for (int mode = 2; mode <= 5; mode++) {
            BufferCache dialog = new BufferCache(player, mode);
            DialogBinding binding = (DialogBinding) dialog.bufferMap;
            assertEquals(variants[mode - 2], binding.variant);
            assertSame(player, dialog.stringMap);
            assertFalse(((android.app.Dialog) dialog.index).isShowing());
        }
        assertThrows(ClassCastException.class, () -> new BufferCache(Robolectric.buildActivity(CastActivity.class).get(), 4));
    }

    @Test
    public void namesIgnoringCase() {
        BufferCache cache = new BufferCache();
        GlideRequestBuilder type = cache.register(3, "Content-Type");
        // Registering at ordinal 3 pads the index list with nulls up to that slot.
        assertEquals(Arrays.asList(null, null, null, type), cache.index);
        assertSame(type, cache.findNode("content-type"));
        assertEquals(3, cache.indexOfName("CONTENT-TYPE"));
        assertEquals(-1, cache.lookup("Accept").ordinal);
        assertSame(type, cache.resolve(text("content-TYPE")));
        assertEquals(3, cache.indexOf(text("CONTENT-type")));
        assertEquals(-1, cache.indexOf(text("Accept")));
        CacheNode canonical = new CacheNode(0, "Age".getBytes(), 3, 0);
        // A CacheNode passed in comes back as the same object.
        assertSame(canonical, cache.resolve(canonical));
        assertThrows(IndexOutOfBoundsException.class, () -> cache.register(-1, "x"));
        assertTrue(cache.toString().startsWith("CACHE[bufferMap={"));
    }

    @Test
    public void longestPrefixInBytes() {
        BufferCache cache = new BufferCache();
        List<String> names = List.of("Accept", "Accept-Charset", "Age", "content-length", "Content-Type", "ACCEPT-Ranges");
        // Each name's ordinal is its place in the list, so Content-Type gets 4.
        for (String name : names) cache.register(names.indexOf(name), name);
        for (String name : names) {
            byte[] bytes = name.toUpperCase().getBytes();
            assertSame(cache.findNode(name), cache.findByBytes(0, bytes, bytes.length));
        }
        // From offset 1 the x is skipped, and the 23 bytes cover content-type: text/html, whose
        // longest registered prefix is Content-Type, ordinal 4.
        byte[] line = "xcontent-type: text/html".getBytes();
        assertEquals(4, cache.findByBytes(1, line, 23).ordinal);
        // A name differing in its last byte, a prefix shorter than any whole name, and a zero
        // length each give null.
        assertNull(cache.findByBytes(0, "Content-Typo".getBytes(), 12));
        assertNull(cache.findByBytes(0, "Content-".getBytes(), 8));
        assertNull(cache.findByBytes(1, line, 0));
    }

    @Test
    public void exchangeListener() {
        List<String> seen = new ArrayList<>();
        Class<?>[] type = {HttpEventListener.class};
        HttpEventListener original = (HttpEventListener) Proxy.newProxyInstance(getClass().getClassLoader(), type, (proxy, method, args) -> {
            seen.add(method.getName() + Arrays.toString(args));
            return null;
        });
        HttpExchange exchange = new HttpExchange();
        exchange.setEventListener(original);
        HttpDestination destination = new HttpDestination();
        // The wrapper is built while the original listener is still set, then put in its place.
        BufferCache wrapper = new BufferCache(destination, exchange);
        exchange.setEventListener(wrapper);
        wrapper.onResponseStatus(null, 401, null);
        wrapper.onResponseHeader(text("a"), text("b"));
        // The test expects the 401 status not to reach the original, the header and the failure to
        // reach it, and the failure to reinstall the original listener.
        wrapper.onConnectionFailed(new IOException("reset"));
        assertSame(original, exchange.getEventListener());
        exchange.setEventListener(wrapper);
        wrapper.onResponseComplete();
        assertSame(original, exchange.getEventListener());
        assertEquals(4, exchange.status);
        assertEquals(1, destination.connection.resends);
        assertEquals(List.of("onResponseHeader[a, b]", "onConnectionFailed[java.io.IOException: reset]"), seen);
    }
}
