package trie;

import java.util.ArrayList;

/**
 * Keys one char per node; a node's children sit in width buckets by char % width. With
 * ignoreCase a node answers to both letter cases and is linked under both cases' buckets.
 */
public final class CharTrie {
    public boolean ignoreCase;
    /**
     * 'a' (97) lands in bucket 97 % 17 = 12 and 'A' (65) in 65 % 17 = 14. Set width before the
     * first put, since existing bucket arrays stay indexed by the old width.
     */
    public int width = 17;
    public final TrieNode root = new TrieNode(new char[0], new char[0]);
    private final ArrayList<TrieNode> entries = new ArrayList<>();

    /** Files value under key and returns the value key held before. */
    public Object put(Object value, String key) {
        TrieNode node = root;
        for (char c : key.toCharArray()) {
            TrieNode child = child(node, c);
            if (child == null) {
                // For non-letters both case mappings return c itself, so other equals c.
                char other = Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c);
                child = new TrieNode(new char[] {c}, new char[] {other});
                // The bucket array is made lazily, on a node's first child.
                if (node.children == null) node.children = new TrieNode[width];
                link(node.children, c, child);
                // With ignoreCase the same node sits in both cases' buckets, so 'a' and 'A' both
                // reach it.
                if (ignoreCase) link(node.children, other, child);
            }
            node = child;
        }
        // A node is listed once, the first time a key ends on it; put returns null in that case.
        if (node.key == null) entries.add(node);
        Object old = node.value;
        node.key = key;
        node.value = value;
        return old;
    }

    public Object get(String key) {
        TrieNode node = root;
        // Stops at the first missing child; a prefix with no key ending on it gives null.
        for (int i = 0; node != null && i < key.length(); i++) node = child(node, key.charAt(i));
        return node == null ? null : node.value;
    }

    private TrieNode child(TrieNode node, char c) {
        if (node.children == null) return null;
        for (TrieNode child = node.children[c % width]; child != null; child = child.next) {
            // Matches on the first char, or with ignoreCase on the other case's char.
            if (child.chars[0] == c || ignoreCase && child.otherCaseChars[0] == c) return child;
        }
        return null;
    }

    // Appends node to the chain of c's bucket unless the chain already reaches it.
    private void link(TrieNode[] children, char c, TrieNode node) {
        // When other equals c, the second call finds node already in the chain and adds no loop.
        TrieNode last = children[c % width];
        if (last == null) {
            children[c % width] = node;
            return;
        }
        while (last != node && last.next != null) last = last.next;
        if (last != node) last.next = node;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
