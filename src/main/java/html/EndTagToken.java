/*
 * Tag token for end tags; the tokenizer reuses the tree builder's one.
 */
package html;

public final class EndTagToken extends TagToken {
    public EndTagToken(int type, HtmlTreeParser treeBuilder) {
        super(type, treeBuilder);
    }
}
