/*
 * Handles clicks for an update prompt, with the kind given at construction choosing the action.
 * Kind 0 disables the prompt's action view and starts its download controller. Any other kind
 * passes Boolean.FALSE under the key "update" to AppUtil.put, removes the controller's URL from
 * the default PathRegistry, deletes its target file tree, clears its callback and dismisses the
 * prompt's dialog if there is one.
 */
package app.dialog;

import app.dispatch.UpdatePrompt;

import app.binding.UpdateBinding;

import app.storage.PathRegistry;
import app.media.AppDialog;

import android.support.v4.media.session.UpdateDownload;
import android.view.View;

import com.bumptech.glide.AppUtil;
import com.bumptech.glide.BaseHelper;

import java.io.File;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which of the prompt's actions this listener performs.
    public final int kind;
    /**
     * Supplies the binding, controller and dialog that both branches read and change.
     */
    public final UpdatePrompt owner;

    public ActionClickListener(UpdatePrompt owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpdatePrompt prompt = this.owner;
        switch (this.kind) {
            case 0:
                ((UpdateBinding) prompt.binding).actionView.setEnabled(false);
                ((UpdateDownload) prompt.controller).start();
                return;
            // Every kind other than 0 takes this branch, not only 1.
            default:
                Objects.requireNonNull(prompt);
                AppUtil.put(Boolean.FALSE, "update");
                UpdateDownload controller = (UpdateDownload) prompt.controller;
                String url = (String) controller.value;
                PathRegistry.remove(PathRegistry.getDefault(), url);
                BaseHelper.deleteRecursively((File) controller.target);
                controller.callback = null;
                // A null dialog is skipped, and an exception from dismiss is swallowed, so the
                // click ends quietly either way.
                try {
                    AppDialog dialog = (AppDialog) prompt.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
