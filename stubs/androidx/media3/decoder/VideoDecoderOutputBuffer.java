// Stand-in for Media3 VideoDecoderOutputBuffer.
package androidx.media3.decoder;

public class VideoDecoderOutputBuffer extends decoder.OutputBuffer {
}
