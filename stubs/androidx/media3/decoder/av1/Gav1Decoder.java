// Stand-in for Media3 Gav1Decoder.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.SimpleDecoder;

public class Gav1Decoder extends SimpleDecoder {
}
