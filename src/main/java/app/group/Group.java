/*
 * Holds one mutable handle of any type, null until set.
 */
package app.group;

public class Group {
    public Object handle;
}
