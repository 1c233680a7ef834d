package dom;

import java.io.IOException;

/** A node of an HTML tree that writes itself as HTML. */
public abstract class Node {
    public abstract String nodeName();

    public abstract void appendHead(StringBuilder accum, int depth, OutputSettings out) throws IOException;

    public abstract void appendTail(StringBuilder accum, int depth, OutputSettings out) throws IOException;
}
