/*
 * An empty class with no fields or methods.
 */
package controller;

public class Controller {
}
