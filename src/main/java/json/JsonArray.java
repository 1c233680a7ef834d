/*
 * An ArrayList of untyped values, which JsonObject.getArray picks out by type.
 */
package json;

import java.util.ArrayList;

public class JsonArray extends ArrayList<Object> {
}
