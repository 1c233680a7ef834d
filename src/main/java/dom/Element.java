/*
 * An element node that writes itself as an open tag and a close tag with no attributes; depth and
 * settings are not used.
 */
package dom;

public final class Element extends Node {
    private final String tag;

    public Element(String tag) {
        this.tag = tag;
    }

    @Override
    public String nodeName() {
        return tag;
    }

    @Override
    public void appendHead(StringBuilder accum, int depth, OutputSettings out) {
        // For tag div the head is <div> and the tail </div>.
        accum.append('<').append(tag).append('>');
    }

    @Override
    public void appendTail(StringBuilder accum, int depth, OutputSettings out) {
        accum.append("</").append(tag).append('>');
    }
}
