package graphics;

import com.bumptech.glide.BaseUtils;

import java.nio.ByteBuffer;

import decoder.MetadataBuffer;
import media.DecodedMetadata;
import shape.ShapeTarget;
import source.ItemSource;

/** The rounded corner style. The decoder and item hooks of the base are not a style's. */
public class DefaultStyle extends BaseUtils {
    @Override
    public DecodedMetadata decodeData(MetadataBuffer inputBuffer, ByteBuffer data) {
        // Throws on every call, so decoding must not be routed through a style.
        throw new UnsupportedOperationException();
    }

    // ShapeTarget offers nothing to draw into yet.
    @Override
    public void apply(ShapeTarget target, float first, float second) {}

    @Override
    public int resolveValue(ItemSource source) {
        // AlternateStyle inherits both throws unless it overrides them.
        throw new UnsupportedOperationException();
    }
}
