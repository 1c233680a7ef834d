package support;

public final class UrlHelper {
    /** The path is relative to the base: "https://a.org" and "/x.png" give "https://a.org/x.png". */
    public static String join(String baseUrl, String path) {
        // Plain concatenation: no slash is added or removed between the two parts.
        return baseUrl + path;
    }
}
