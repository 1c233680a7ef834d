// Stand-in for desugar_jdk_libs' DesugarChannels: hands on to java.nio.
package j$.nio.channels;

import java.nio.channels.FileChannel;

public final class DesugarChannels {
    public static FileChannel convertMaybeLegacyFileChannelFromLibrary(FileChannel channel) {
        return channel;
    }
}
