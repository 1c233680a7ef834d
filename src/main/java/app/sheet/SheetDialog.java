/*
 * A dialog whose whole content is a new empty FrameLayout, exposed as sheet. It also has a
 * bottom-sheet behavior and an edge-to-edge callback that stays null until set.
 */
package app.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A dialog whose content is a bottom sheet. */
public class SheetDialog extends Dialog {
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public final View sheet;

    public SheetDialog(Context context) {
        super(context);
        // The assignment happens inside the argument, so sheet already refers to the layout when
        // setContentView receives it.
        setContentView(sheet = new FrameLayout(context));
    }
}
