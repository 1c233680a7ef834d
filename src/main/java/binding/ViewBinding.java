/*
 * Gives access to the root view of a bound layout.
 */
package binding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
