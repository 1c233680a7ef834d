/*
 * Holds a reference to a Holder, null until assigned.
 */
package app.source;

import app.load.Holder;

public class SourceOwner {
    public Holder owner;
}
