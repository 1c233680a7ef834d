package app.playback;

import java.util.List;

import app.setting.OptionSet;

/** The items playback can switch between and the one playing. */
public final class PlaybackItem extends OptionSet {
    public PlaybackItem(List items, Object current) {
        super(items, current);
    }

    /**
     * Returns the same list as getValues; the items are the option set's values.
     */
    public List getItems() {
        return values;
    }

    public Object getCurrent() {
        return value;
    }
}
