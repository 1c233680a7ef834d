package lambdas;

import java.util.function.Function;

import json.JsonObject;

public final class MapLambda implements Function {
    // Kind 6, the cast to JsonObject, is the only kind.
    public MapLambda(int kind) {
    }

    @Override
    public Object apply(Object o) {
        // Throws ClassCastException for anything that is not a JsonObject.
        return (JsonObject) o;
    }
}
