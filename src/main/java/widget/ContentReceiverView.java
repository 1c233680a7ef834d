package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A text field that takes content committed by the input method. */
public class ContentReceiverView extends EditText {
    /**
     * The two-argument constructor lets layout XML inflate it.
     */
    public ContentReceiverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
