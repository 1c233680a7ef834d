/*
 * Tag token for start tags; the tokenizer reuses the tree builder's one.
 */
package html;

public final class StartTagToken extends TagToken {
    public StartTagToken(int type, HtmlTreeParser treeBuilder) {
        super(type, treeBuilder);
    }
}
