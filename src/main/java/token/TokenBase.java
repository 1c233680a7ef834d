package token;

/** A reusable parser token; type 1 doctype, 2 start tag, 3 end tag, 4 comment, 5 characters, 6 end of file. */
public class TokenBase {
    public int type;

    public TokenBase(int type) {
        this.type = type;
    }

    /**
     * Clears nothing here and returns this, so calls can be chained.
     */
    public TokenBase reset() {
        return this;
    }
}
