package app.dispatch3;

import static org.junit.Assert.*;

import OoOoO0o0o0Oo0o0O.OoOoO0O0o0oOoO0O_2;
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
    manager.setRequestOptions((OoOoO0O0o0oOoO0O_2) new OoOoO0O0o0oOoO0O_2().OoOoO0o0Oo0O0Oo0(8, 9));
    assertTrue(manager.requestOptions instanceof DrawableRequestBuilder);
    DrawableRequestBuilder2 request = (DrawableRequestBuilder2) manager.load("http://h/a.png");
    assertEquals("http://h/a.png", request.model);
    assertEquals(9, request.height);
    DrawableRequestBuilder own = new DrawableRequestBuilder();
    manager.setRequestOptions(own);
    assertSame(own, manager.requestOptions);
  }
}
