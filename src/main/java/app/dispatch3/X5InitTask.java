/*
 * Runnable that either starts a download or handles what follows one, chosen by mode. For other
 * modes it reads the download's callback and target file: callback kind 7 opens the file and
 * dismisses the owner dialog, while any other kind dismisses the callback dialog and, when the X5
 * web core cannot yet be loaded, installs a local core file from the cache. Nothing happens when
 * the callback is null.
 */
package app.dispatch3;

import app.media.AppDialog;

import android.os.Build;

import com.fongmi.android.tv.App;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.HashMap;

import app.media.CallbackAdapter;

public final class X5InitTask implements Runnable {
   public final android.support.v4.media.session.UpdateDownload download;
   public final int mode;

   public X5InitTask(android.support.v4.media.session.UpdateDownload download, int mode) {
      this.mode = mode;
      this.download = download;
   }

   @Override
   public final void run() {
      android.support.v4.media.session.UpdateDownload download = this.download;
      // Mode 0 runs the download; every other mode runs the callback work below.
      switch (this.mode) {
         case 0:
            download.download();
            return;
         default:
            app.dispatch.DispatchHolderRef callback = (app.dispatch.DispatchHolderRef) download.callback;
            if (callback != null) {
               File file = (File) download.target;
               switch (callback.kind) {
                  case 7:
                     com.bumptech.glide.FileHelper.openFile(file);
                     // The cast and dismiss sit in the try, so a wrong owner type or a failed
                     // dismiss is ignored and the file stays opened.
                     try {
                        AppDialog current = (AppDialog) callback.owner;
                        if (current != null) {
                           current.dismiss();
                        }
                        break;
                     } catch (Exception e) {
                        break;
                     }
                  default:
                     try {
                        AppDialog current = (AppDialog) callback.dialog;
                        if (current != null) {
                           current.dismiss();
                        }
                     } catch (Exception e) {
                        // a failed dismiss does not stop the install
                     }
                     // If X5 already loads, no core is installed.
                     if (QbSdk.canLoadX5(App.instance)) {
                        break;
                     }
                     // Settings and the listener are registered before the reset and install
                     // below, so they are in place when the install runs.
                     HashMap<String, Object> map = new HashMap<>();
                     map.put("use_private_classloader", Boolean.TRUE);
                     QbSdk.initTbsSettings(map);
                     QbSdk.setTbsListener(new CallbackAdapter(callback.owner));
                     // the bundled core version differs between 64-bit and 32-bit devices
                     String[] abis = Build.SUPPORTED_ABIS;
                     int length = abis.length;
                     int i = 0;
                     int coreVersion;
                     while (true) {
                        if (i >= length) {
                           coreVersion = 46914;
                           break;
                        }
                        // The first ABI containing "64" selects 46279; if none does, the loop runs
                        // off the end and selects 46914, so a device listing arm64-v8a picks
                        // 46279.
                        if (abis[i].contains("64")) {
                           coreVersion = 46279;
                           break;
                        }
                        i++;
                     }
                     QbSdk.reset(App.instance);
                     // The core file is x5.tbs.apk, resolved by getCacheFile and passed as an
                     // absolute path.
                     QbSdk.installLocalTbsCore(App.instance, coreVersion,
                           com.bumptech.glide.BaseHelper.getCacheFile("x5.tbs.apk")
                           .getAbsolutePath());
                     break;
               }
            }
      }
   }
}
