/*
 * Holds a one-element int array of an attribute id.
 */
package app.dialog;

public abstract class ButtonAttrs {

    public static final int[] attrs = { 2130969499 };

}
