package lambdas;

import java.util.function.Predicate;

import json.JsonObject;
import util.Utils;

public final class FilterLambda implements Predicate {
    public final int kind;

    public FilterLambda(int kind) {
        this.kind = kind;
    }

    // Kind 5: is a JSON object; kind 21: the object has a non-empty "path".
    @Override
    public boolean test(Object o) {
        // Any kind other than 5 casts to JsonObject, so an element that is not an object throws.
        return kind == 5 ? o instanceof JsonObject : !Utils.isEmptyString(((JsonObject) o).getString("path", null));
    }
}
