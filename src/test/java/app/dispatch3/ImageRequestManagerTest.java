/*
 * Checks the request manager Glide returns for a view. Plain request options are stored as the
 * app's own builder type, but an object that already has that type is kept as the same instance.
 * load() returns the app's request builder, carrying the model and the override size taken from
 * the stored options.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import com.bumptech.glide.request.RequestOptions;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestManagerTest {
  @Test
  public void buildersAndOptionsKeepTheAppTypes() {
    ImageRequestManager manager = (ImageRequestManager) Glide.with(new ImageView(RuntimeEnvironment.getApplication()));
    manager.setRequestOptions((RequestOptions) new RequestOptions().override(8, 9));
    assertTrue(manager.requestOptions instanceof DrawableRequestBuilder);
    DrawableRequestBuilder2 request = (DrawableRequestBuilder2) manager.load("http://h/a.png");
    assertEquals("http://h/a.png", request.model);
    // override(8, 9) sets width 8 and height 9, so a height of 9 on the request shows that the
    // stored options were applied to it.
    assertEquals(9, request.height);
    DrawableRequestBuilder own = new DrawableRequestBuilder();
    manager.setRequestOptions(own);
    assertSame(own, manager.requestOptions);
  }
}
