/*
 * Text token of type 5; reset drops its data.
 */
package html;

import token.TokenBase;

public final class TextToken extends TokenBase {
    public String data;

    public TextToken() {
        super(5);
    }

    @Override
    public TokenBase reset() {
        data = null;
        return this;
    }
}
