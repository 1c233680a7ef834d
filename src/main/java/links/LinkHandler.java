/*
 * Immutable holder of a link's original URL, its URL and its id; it does no parsing.
 */
package links;

public final class LinkHandler {
    public final String originalUrl;
    public final String url;
    public final String id;

    public LinkHandler(String originalUrl, String url, String id) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.id = id;
    }
}
