package traversal;

import dom.Node;

/**
 * The calls come in pairs for each node: appendTo, then its children, then appendEnd.
 */
public interface NodeVisitor {
    /** On entering node. */
    void appendTo(Node node, int depth);

    /** On leaving node, after its children. */
    void appendEnd(Node node, int depth);
}
