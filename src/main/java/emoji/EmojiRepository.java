package emoji;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** The emoji typeface and its metadata table. */
public final class EmojiRepository {
    public final Typeface typeface;
    /**
     * The buffer is kept as given, not copied, so its position is shared.
     */
    public final ByteBuffer metadata;

    public EmojiRepository(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
