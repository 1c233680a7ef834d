/*
 * Checks that the image task, run synchronously against a laid-out view, scales a decoded file to
 * the view's size. It also checks that an unreadable file leaves the drawable stored under the
 * task's cache key on the view, and that a view of zero width gets no drawable.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTaskTest {
  static ImageView load(String url, int width) {
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    // The height is width * 7 / 5 in integer math, so a width of 300 gives 420, the bitmap height
    // asserted below, and a width of 0 gives a 0 by 0 view.
    view.layout(0, 0, width, width * 7 / 5);
    ImageLoadTask task = new ImageLoadTask();
    task.imageViewRef = new WeakReference<>(view);
    task.url = url;
    task.cacheKey = "poster";
    task.run();
    return view;
  }

  @Test
  public void loadsTheImageOrShowsTheCachedDrawable() throws Exception {
    File png = File.createTempFile("poster", ".png");
    Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
    assertEquals(420, ((BitmapDrawable) load(png.getPath(), 300).getDrawable()).getBitmap().getHeight());
    // The ".gone" path does not exist, so the view must end up showing the very drawable the cache
    // returns for the "poster" key.
    assertSame(DrawableCache.load("poster", false), load(png + ".gone", 300).getDrawable());
    // After that failed load, the cache's key set is expected to hold only the failed URL.
    assertEquals(Set.of(png + ".gone"), DrawableCache.cachedKeys);
    assertNull(load(png.getPath(), 0).getDrawable());
  }
}
