package app.dispatch3;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTaskTest {
  static ImageView load(String url, int width) {
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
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
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/a.png", exchange -> {
      exchange.sendResponseHeaders(200, png.size());
      png.writeTo(exchange.getResponseBody());
      exchange.close();
    });
    server.start();
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    assertEquals(420, ((BitmapDrawable) load(base + "/a.png", 300).getDrawable()).getBitmap().getHeight());
    assertSame(DrawableCache.load("poster", false), load(base + "/b.png", 300).getDrawable());
    assertEquals(Set.of(base + "/b.png"), DrawableCache.cachedKeys);
    assertNull(load(base + "/a.png", 0).getDrawable());
    server.stop(0);
  }
}
