/*
 * Wraps one deferred action as a Runnable so it can be posted anywhere a task is expected, then
 * dispatches on an integer kind when it runs. The general constructor pairs a target with its
 * kind, while the Function0 constructor fixes kind 0. run casts the target to the type that kind
 * expects, so a mismatched pair fails with a ClassCastException. The two seek kinds read a delta
 * and the owning activity from a params object and write the new position into that activity's
 * item holder.
 */
package app.permission.flow;

import android.view.ViewParent;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.media.CallbackAdapter;
import app.control.CastSeekParams;
import app.permission.flow.DialogHolder;
import app.permission.flow.PermissionDialogView;
import app.control.VideoSeekParams;
import app.media.AppDialog;
import app.player.ItemListHolder;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

// Runs one of several deferred actions on the target, chosen by kind.
public final class ActionRunnable implements Runnable {
  /**
   * Typed as Object because each kind expects a different class here.
   */
  public final Object target;
  public final int kind;

  public ActionRunnable(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ((Function0) (Lambda) target).invoke();
        break;
      }
      case 1: {
        CastSeekParams params = (CastSeekParams) target;
        long delta = params.value;
        CastActivity self = (CastActivity) params.owner;
        ItemListHolder items = self.items;
        // Cast seeks only take effect when there is a URL; TextUtils.isEmpty is true for null or
        // empty, so nothing changes then.
        if (!android.text.TextUtils.isEmpty(items.url)) {
          self.player.position = 0;
          // Adds the delta to the current position, e.g. 5000 plus 10000 gives 15000.
          items.setPosition(items.getPosition() + delta);
          self.updateSeek();
          self.startPlayback();
        }
        break;
      }
      case 2: {
        VideoSeekParams params = (VideoSeekParams) target;
        long delta = params.value;
        VideoActivity self = (VideoActivity) params.owner;
        ItemListHolder items = self.items;
        items.setPosition(items.getPosition() + delta);
        self.player.position = 0;
        self.hideControl();
        self.showControl();
        break;
      }
      case 3: {
        ((CustomSeekView) target).updateState();
        break;
      }
      case 4: {
        ((CustomTitleView) target).visible = false;
        break;
      }
      case 5: {
        PermissionDialogView view = ((DialogHolder) target).view;
        // The dialog opens once at most: the adapter is stored in view.dialog below, so later runs
        // skip it, and nothing happens without a current activity.
        if (view.dialog == null && App.instance.activity != null) {
          ViewParent parent = view.getParent();
          // Android lets a view have one parent at a time, so it is removed from its current one
          // before being handed to the adapter.
          if (parent != null) {
            ((android.view.ViewGroup) parent).removeView(view);
          }
          CallbackAdapter adapter = new CallbackAdapter(view, 12);
          android.app.Dialog dialog = (AppDialog) adapter.target;
          android.view.WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
          // Sizes the dialog to 80% of the screen, e.g. a height of 1080 gives 864.
          attrs.height = (int) (com.bumptech.glide.AppUtil.getScreenHeight() * 0.8f);
          attrs.width = (int) (com.bumptech.glide.AppUtil.getScreenWidth() * 0.8f);
          dialog.getWindow().setAttributes(attrs);
          dialog.getWindow().setDimAmount(0.0f);
          dialog.show();
          view.dialog = adapter;
          App.removeCallbacks(view.owner);
        }
        break;
      }
      case 6: {
        AndroidTelephonyManagerBridge.listenTelephonyServiceChanges((AndroidTelephonyManagerBridge) target);
        break;
      }
      // Every kind outside 0 to 6 lands here.
      default: {
        ProxyChangeListener.updateProxyConfigFromSystem((ProxyChangeListener) target);
        break;
      }
    }
  }

  public ActionRunnable(Function0 function) {
    this.kind = 0;
    this.target = (Lambda) function;
  }
}
