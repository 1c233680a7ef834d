// Stand-in for Media3 SimpleDecoderOutputBuffer.
package androidx.media3.decoder;

public class SimpleDecoderOutputBuffer extends decoder.OutputBuffer {
}
