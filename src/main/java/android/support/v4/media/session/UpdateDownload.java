package android.support.v4.media.session;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.dispatch.DispatchTask;
import app.dispatch3.X5InitTask;

/**
 * A download of the url in value into the file target for the callback, told on the main thread.
 * As a caption reader, value holds the track outputs.
 */
public final class UpdateDownload {
    public Object value;
    public Object target;
    public Object callback;

    public void start() {
        // The blocking copy runs on a new thread, off the caller's.
        new Thread(new X5InitTask(this, 0)).start();
    }

    /**
     * A bad url, a wrong type in value or target, and an IO failure all end in the error post.
     */
    public void download() {
        try (InputStream in = new URL((String) value).openStream()) {
            // REPLACE_EXISTING lets a later try overwrite a file left by an earlier one.
            Files.copy(in, ((File) target).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            App.post(new DispatchTask(this, e, 28));
            // Returning here keeps the success post from following an error post.
            return;
        }
        App.post(new X5InitTask(this, 1));
    }
}
