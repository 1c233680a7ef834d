/*
 * Declares no methods, so implementing it adds no behavior to a class.
 */
package app.ui.binding;

public interface SearchListener {
}
