/*
 * Settings for writing HTML: the output charset, UTF-8 by default, and a per-thread encoder.
 */
package dom;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public final class OutputSettings {
    public Charset charset = StandardCharsets.UTF_8;
    /**
     * Each thread keeps its own encoder, since a CharsetEncoder holds state and must not be shared
     * across threads.
     */
    public final ThreadLocal<CharsetEncoder> encoderHolder = new ThreadLocal<>();
}
