/*
 * Plays one of several roles, chosen by the constructor: a case-insensitive registry of numbered
 * nodes, a slider dialog tied to an activity callback, a Runnable holder, or an HTTP event
 * listener wrapping an exchange's original listener. The three Object fields change type with the
 * role, so each method casts them and works only for the constructor that set them up. In the
 * registry role, register fills a HashMap, a CharTrie and an ordinal list together, and the
 * lookups read whichever structure matches their input: strings, Buffers or raw bytes.
 */
package io.buffer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.slider.Slider;
import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;
import app.dialog.DialogBuilder;
import app.ui.binding.DialogBinding;
import app.util.ThreadHolder;
import callback.BufferSizeCallback;
import callback.DanmuAlphaCallback;
import callback.DanmuSizeCallback;
import callback.PlaySpeedCallback;
import trie.CharTrie;
import trie.TrieNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BufferCache implements org.eclipse.jetty.client.HttpEventListener {

    // Selects which role this instance plays; fixed by the constructor that was used.
    public final int mode;
    /**
     * Holds the node-to-node HashMap for the no-argument and Runnable constructors, the
     * DialogBinding for the dialog constructor, or the wrapped HttpExchange.
     */
    public final Object bufferMap;
    /**
     * Holds the case-insensitive CharTrie, the activity cast to its callback type, the Runnable,
     * or the exchange's original listener, depending on the constructor.
     */
    public final Object stringMap;
    /**
     * Holds the ordinal slot list, the created dialog, an empty CopyOnWriteArrayList, or the
     * HttpDestination, depending on the constructor.
     */
    public final Object index;

    // Builds one of the slider dialogs; the owner must implement the callback for the chosen mode.
    public BufferCache(BaseActivity activity, int mode) {
        this.mode = mode;
        // Only 2, 3 and 4 get their own layout; any other value, including 0, builds the buffer
        // dialog, while mode still keeps the value passed.
        switch (mode) {
            case 2:
                {
                    stringMap = (DanmuAlphaCallback) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_danmu_alpha, null, false);
                    Slider slider = (Slider) ThreadHolder.findChildViewById(view, R.id.slider);
                    // A layout without the slider fails here with a message naming the resource,
                    // instead of failing on a later null dereference.
                    if (slider == null) {
                        String resourceName = view.getResources().getResourceName(R.id.slider);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    FrameLayout layout;
                    // The inflated root must be a FrameLayout; the last DialogBinding argument
                    // differs per branch (1 here, then 3, 4 and 0).
                    bufferMap = new DialogBinding(layout = (FrameLayout) view, slider, 1);
                    index = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
            case 3:
                {
                    stringMap = (DanmuSizeCallback) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_danmu_size, null, false);
                    Slider slider = (Slider) ThreadHolder.findChildViewById(view, R.id.slider);
                    if (slider == null) {
                        String resourceName = view.getResources().getResourceName(R.id.slider);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    FrameLayout layout;
                    bufferMap = new DialogBinding(layout = (FrameLayout) view, slider, 3);
                    index = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
            case 4:
                {
                    stringMap = (PlaySpeedCallback) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_play_speed, null, false);
                    Slider slider = (Slider) ThreadHolder.findChildViewById(view, R.id.slider);
                    if (slider == null) {
                        String resourceName = view.getResources().getResourceName(R.id.slider);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    FrameLayout layout;
                    bufferMap = new DialogBinding(layout = (FrameLayout) view, slider, 4);
                    index = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
            default:
                {
                    stringMap = (BufferSizeCallback) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_buffer, null, false);
                    Slider slider = (Slider) ThreadHolder.findChildViewById(view, R.id.slider);
                    if (slider == null) {
                        String resourceName = view.getResources().getResourceName(R.id.slider);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    FrameLayout layout;
                    bufferMap = new DialogBinding(layout = (FrameLayout) view, slider, 0);
                    index = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
        }
    }

    /**
     * Forwards directly, without putting the original listener back on the exchange as the retry,
     * failure and completion handlers do.
     */
    @Override
    public void onExpire() {
        ((org.eclipse.jetty.client.HttpEventListener) stringMap).onExpire();
    }

    @Override
    public void onRequestCommitted() {}

    @Override
    public void onRequestComplete() {}

    @Override
    public void onResponseComplete() {
        // Puts the original listener back, sets the exchange status to 4 and resends through the
        // destination's connection; the original listener's onResponseComplete is not called.
        org.eclipse.jetty.client.HttpEventListener listener = ((org.eclipse.jetty.client.HttpEventListener) stringMap);
        final org.eclipse.jetty.client.HttpExchange adp = ((org.eclipse.jetty.client.HttpExchange) bufferMap);
        adp.setEventListener(listener);
        adp.setStatus(4);
        ((org.eclipse.jetty.client.HttpDestination) index).connection.resend();
    }

    @Override
    public void onRetry() {
        // Reinstalls the original listener on the exchange, then hands it the retry.
        org.eclipse.jetty.client.HttpEventListener listener = ((org.eclipse.jetty.client.HttpEventListener) stringMap);
        final org.eclipse.jetty.client.HttpExchange adp = ((org.eclipse.jetty.client.HttpExchange) bufferMap);
        adp.setEventListener(listener);
        listener.onRetry();
    }

    /**
     * Response body content is dropped rather than forwarded.
     */
    @Override
    public void onResponseContent(final Buffer value) {
    }

    @Override
    public void onResponseHeader(final Buffer name, final Buffer value) {
        ((org.eclipse.jetty.client.HttpEventListener) stringMap).onResponseHeader(name, value);
    }

    @Override
    public void onConnectionFailed(final Throwable cause) {
        // Same restore-then-forward order as onRetry, passing the failure cause unchanged.
        final org.eclipse.jetty.client.HttpEventListener listener = ((org.eclipse.jetty.client.HttpEventListener) stringMap);
        final org.eclipse.jetty.client.HttpExchange adp = ((org.eclipse.jetty.client.HttpExchange) bufferMap);
        adp.setEventListener(listener);
        listener.onConnectionFailed(cause);
    }

    @Override
    public void onException(final Exception ex) {
        final org.eclipse.jetty.client.HttpEventListener listener = ((org.eclipse.jetty.client.HttpEventListener) stringMap);
        final org.eclipse.jetty.client.HttpExchange adp = ((org.eclipse.jetty.client.HttpExchange) bufferMap);
        adp.setEventListener(listener);
        listener.onException(ex);
    }

    public BufferCache() {
        mode = 0;
        bufferMap = new HashMap<>();
        CharTrie trie = new CharTrie();
        // findByBytes compares otherCaseChars only when this is set, so byte lookups ignore letter
        // case.
        trie.ignoreCase = true;
        stringMap = trie;
        index = new ArrayList<>();
    }

    public BufferCache(Runnable runnable) {
        mode = 5;
        index = new CopyOnWriteArrayList<>();
        bufferMap = new HashMap<>();
        this.stringMap = runnable;
    }

    /**
     * The HTTP handlers above assume this constructor, since they cast the fields to exchange,
     * destination and listener types.
     */
    public BufferCache(org.eclipse.jetty.client.HttpDestination destination,
            org.eclipse.jetty.client.HttpExchange exchange) {
        mode = 6;
        this.index = destination;
        this.bufferMap = exchange;
        // Captures the listener the exchange has at construction; the handlers later put this one
        // back.
        stringMap = exchange.getEventListener();
    }

    public GlideRequestBuilder register(int index, String key) {
        GlideRequestBuilder node = new GlideRequestBuilder(key, index);
        ((HashMap) bufferMap).put(node, node);
        ((CharTrie) stringMap).put(node, key);
        // grow the list with empty slots until the ordinal fits
        ArrayList slots = (ArrayList) this.index;
        // For index 3 and an empty list this adds four nulls, leaving size 4 so slot 3 exists; a
        // negative index adds nothing and the get below throws IndexOutOfBoundsException.
        while (index - slots.size() >= 0) {
            slots.add(null);
        }
        // A later register with the same ordinal still adds to the map and trie, but the slot
        // keeps the first node.
        if (slots.get(index) == null) { // 没有记录的id，每个id录入一次索引
            slots.set(index, node);
        }
        return node;
    }

    public GlideRequestBuilder findNode(final String id) {
        return (GlideRequestBuilder) ((CharTrie) stringMap).get(id);
    }

    /**
     * Never returns null: an unknown key gets a fresh node with ordinal -1 that is not registered
     * anywhere.
     */
    public GlideRequestBuilder lookup(String key) {
        GlideRequestBuilder node = findNode(key);
        if (node == null) {
            node = new GlideRequestBuilder(key, -1);
        }
        return node;
    }

    public int indexOfName(String id) {
        GlideRequestBuilder node = (GlideRequestBuilder) ((CharTrie) stringMap).get(id);
        if (node == null) return -1;
        return node.ordinal;
    }

    /**
     * A node answers directly; any other buffer goes through resolve, which yields a node only
     * when a registered one equals it, otherwise the result is -1.
     */
    public int indexOf(Buffer id) {
        if (id instanceof GlideRequestBuilder) {
            return ((GlideRequestBuilder) id).ordinal;
        }
        id = resolve(id);
        if (id != null && id instanceof GlideRequestBuilder) {
            return ((GlideRequestBuilder) id).ordinal;
        }
        return -1;
    }

    /**
     * Returns the key itself when it is already a node or canonical. Otherwise it returns the
     * registered node or wraps the content.
     */
    public Buffer resolve(Buffer key) {
        if (key instanceof GlideRequestBuilder) return key;
        // The HashMap finds a node only when the key's hashCode and equals match a registered one.
        CacheNode node = (GlideRequestBuilder) ((HashMap) bufferMap).get(key);
        if (node == null) {
            if (key instanceof CanonicalBuffer) return key;
            // An unregistered, non-canonical key is wrapped in a new, unregistered CacheNode built
            // from its bytes and length.
            node = new CacheNode(0, key.toByteArray(), key.length(), 0);
        }
        return node;
    }

    @Override
    public void onResponseStatus(Buffer version, int status, Buffer reason) {}

    // Walks the trie with the given bytes; returns the node reached when a longer match fails.
    public GlideRequestBuilder findByBytes(final int from, final byte[] buf, int to) {
        CharTrie trie = (CharTrie) stringMap;
        TrieNode node = trie.root;
        int matched = 0;
        // charIndex is -1 at a node boundary, where the next byte picks a child slot, and
        // otherwise the position inside the current node's chars.
        int charIndex = -1;
        scan: while (true) {
            if (matched < to) {
                // Each byte is cast straight to char, so a byte of 0x80 or above becomes a value
                // from 0xFF80 up.
                char c = (char) buf[from + matched];
                if (charIndex == -1) {
                    TrieNode[] children = node.children;
                    TrieNode child;
                    if (children == null) {
                        child = null;
                    } else {
                        child = children[c % trie.width];
                    }
                    // An empty slot after some bytes matched stops on the last node reached and
                    // returns its value; e.g. with key close and input closed, the walk stops
                    // after close if the slot for d is empty.
                    if (child == null && matched > 0) {
                        break;
                    }
                    node = child;
                    charIndex = 0;
                }
                // Siblings sharing a slot are chained by next; each is tried for the current char,
                // also against its other-case copy when ignoreCase is on.
                for (; node != null; node = node.next) {
                    char[] chars = node.chars;
                    if (chars[charIndex] == c || trie.ignoreCase && node.otherCaseChars[charIndex] == c) {
                        charIndex++;
                        if (charIndex == chars.length) {
                            charIndex = -1;
                        }
                        matched++;
                        continue scan;
                    }
                    // A mismatch inside a node's chars cannot move to a sibling, so the walk ends
                    // with no match.
                    if (charIndex > 0) {
                        break;
                    }
                }
            } else if (charIndex <= 0 && (node == null || node.key != null)) {
                // Once all bytes are consumed, the walk counts only if it ended on a node boundary
                // at a node that carries a key.
                break;
            }
            // Every other exit clears node, so the method returns null.
            node = null;
            break;
        }
        if (node != null) {
            return (GlideRequestBuilder) node.getValue();
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // Mode 0, whether from the no-argument constructor or a dialog built with mode 0, prints
        // the three fields; other modes use Object's default.
        switch (mode) {
            case 0:
                return "CACHE[bufferMap=" + bufferMap +
                        ",stringMap=" + stringMap +
                        ",index=" + index + "]";
            default:
                return super.toString();
        }
    }

}
