package lambdas;

import java.util.function.Function;

import json.JsonObject;
import media.Image;
import support.UrlHelper;

public final class BoundMapLambda implements Function {
    public final String baseUrl;

    // Kind 5, an avatar object to its Image, is the only kind.
    public BoundMapLambda(String baseUrl, int kind) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Object apply(Object o) {
        JsonObject avatar = (JsonObject) o;
        // Height is always -1. A missing width gives -1, and a missing path passes null to join.
        return new Image(UrlHelper.join(baseUrl, avatar.getString("path", null)), -1, avatar.getInt("width", -1), 4);
    }
}
