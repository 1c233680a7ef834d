// Stand-in for Media3's PlayerView.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout {
    public final ImageView image;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(image = new ImageView(context));
    }

    /** Shows the bitmap in the player's image view. */
    public static void setImage(PlayerView view, Bitmap bitmap) {
        view.image.setImageBitmap(bitmap);
    }
}
