package app.setting;

import java.util.List;

/** The values a setting can take and its current value. */
public class OptionSet {
    /**
     * The caller's list is stored as is, so later changes to it show here.
     */
    public final List values;
    public Object value;

    public OptionSet(List values, Object value) {
        this.values = values;
        this.value = value;
    }

    public List getValues() {
        return values;
    }

    public Object getValue() {
        return value;
    }
}
