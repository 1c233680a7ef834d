/*
 * Holds one integer index, which is zero until assigned.
 */
package app.source;

public class ListenerRef {
    public int index;
}
