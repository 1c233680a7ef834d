// Stand-in for Media3 MpeghDecoder.
package androidx.media3.decoder.mpegh;

import androidx.media3.decoder.SimpleDecoder;

public class MpeghDecoder extends SimpleDecoder {
}
