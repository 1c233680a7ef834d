package trie;

public final class TrieNode {
    public TrieNode[] children;
    // The next node in the same bucket of the parent's children.
    public TrieNode next;
    /**
     * One char each; the root has empty arrays and is never matched.
     */
    public final char[] chars;
    public final char[] otherCaseChars;
    // The key that ends here, or null.
    public String key;
    /**
     * Package-private; code outside the package reads it through getValue().
     */
    Object value;

    TrieNode(char[] chars, char[] otherCaseChars) {
        this.chars = chars;
        this.otherCaseChars = otherCaseChars;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
