/*
 * A config entry: a fixed kind, an enabled flag and four untyped slots that callers fill.
 */
package config;

public final class Config {
    public final int kind;
    public boolean enabled;
    public Object data;
    public Object extra;
    public Object tag;
    public Object payload;

    public Config(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
