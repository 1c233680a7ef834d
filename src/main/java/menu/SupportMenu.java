package menu;

import android.view.Menu;

/** A menu that the app runs itself. */
public interface SupportMenu extends Menu {
}
