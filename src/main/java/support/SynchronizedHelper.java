/*
 * The three compare-and-set methods lock the future itself, so on one future they exclude one
 * another. Each compares by reference and returns false without writing when the current value
 * differs. setThread and setNext write the node's volatile fields without a lock. The link methods
 * split on the first "/w/".
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.BaseHelper;

/**
 * The concrete helper: it updates a ResolvableFuture under the future's lock, takes
 * "<base>/w/<id>" links, and as an activity contract launches the given Intent and hands back
 * the result Intent when the activity answered OK.
 */
public final class SynchronizedHelper extends BaseHelper {
    @Override
    public boolean compareAndSetThreadNodes(ResolvableFuture future, ThreadNode expect, ThreadNode update) {
        synchronized (future) {
            // Reference comparison: a distinct node with the same contents does not match.
            if (future.waiters != expect) return false;
            future.waiters = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetCallbackNodes(ResolvableFuture future, CallbackNode expect, CallbackNode update) {
        synchronized (future) {
            if (future.listeners != expect) return false;
            future.listeners = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetValue(ResolvableFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) return false;
            future.value = update;
            return true;
        }
    }

    @Override
    public void setThread(ThreadNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public void setNext(ThreadNode node, ThreadNode next) {
        node.next = next;
    }

    @Override
    public boolean acceptsUrl(String url) {
        return url.contains("/w/");
    }

    @Override
    public String getId(String url) {
        // The id is everything after the first "/w/": "x/w/42" gives "42".
        return url.substring(url.indexOf("/w/") + 3);
    }

    @Override
    public String getUrl(String id) {
        // Returns only the path, and getId of the result gives id back, because the first "/w/"
        // sits at the start.
        return "/w/" + id;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // Any other result code, such as a cancel, gives null and drops the intent.
        return resultCode == Activity.RESULT_OK ? intent : null;
    }
}
