// Stand-in for Media3 IamfDecoder.
package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoder;

public class IamfDecoder extends SimpleDecoder {
}
