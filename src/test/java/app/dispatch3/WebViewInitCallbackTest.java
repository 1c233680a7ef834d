/*
 * Checks that finishing WebView init shows a toast only when the callback reports the X5 core is
 * in use.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewInitCallbackTest {
  @Test
  public void toastsOnlyWhenTheX5CoreIsUsed() {
    WebViewInitCallback callback = new WebViewInitCallback();
    // With false, no toast at all may have been shown.
    callback.onViewInitFinished(false);
    assertEquals(0, ShadowToast.shownToastCount());
    callback.onViewInitFinished(true);
    assertEquals("X5 WebView enabled", ShadowToast.getTextOfLatestToast());
  }
}
