/*
 * An IOException for malformed media data, carrying only a message.
 */
package common;

import java.io.IOException;

/** Malformed media data. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
