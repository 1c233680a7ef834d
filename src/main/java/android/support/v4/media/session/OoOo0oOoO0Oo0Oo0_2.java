package android.support.v4.media.session;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.dispatch.DispatchTask;
import app.dispatch3.X5InitTask;

/** A download of the url oOo0oO0o0O0O0Oo0 into the file OoOo0oO0o0o0oOo0 for the callback oOoO0OoO0oOo0oOo, told on the main thread. */
public final class OoOo0oOoO0Oo0Oo0_2 {
    public Object oOo0oO0o0O0O0Oo0;
    public Object OoOo0oO0o0o0oOo0;
    public Object oOoO0OoO0oOo0oOo;

    public void OoOoOo0oO0oOoO0O() {
        new Thread(new X5InitTask(this, 0)).start();
    }

    public void OoOo0oOoO0Oo0Oo0() {
        try (InputStream in = new URL((String) oOo0oO0o0O0O0Oo0).openStream()) {
            Files.copy(in, ((File) OoOo0oO0o0o0oOo0).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            App.post(new DispatchTask(this, e, 28));
            return;
        }
        App.post(new X5InitTask(this, 1));
    }
}
