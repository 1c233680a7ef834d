/*
 * Tag token whose name is built up in a buffer and normalised on each read; reset readies it for
 * reuse.
 */
package html;

import org.jsoup.nodes.Attributes;

import token.TokenBase;

public class TagToken extends TokenBase {
    public final HtmlTreeParser treeBuilder;
    public final StringBuilder name = new StringBuilder();
    public Attributes attributes = new Attributes();
    public boolean selfClosing;

    TagToken(int type, HtmlTreeParser treeBuilder) {
        super(type);
        this.treeBuilder = treeBuilder;
    }

    /** The tag name as the parser settings normalise it. */
    public String name() {
        return treeBuilder.settings.normalizeTag(name.toString());
    }

    @Override
    public TokenBase reset() {
        name.setLength(0);
        // A new Attributes object rather than a cleared one, since an element built from the last
        // tag holds the old object.
        attributes = new Attributes();
        selfClosing = false;
        return this;
    }
}
