package dom;

import org.jsoup.nodes.Document;

import app.media.CallbackAdapter;

/** A parsed HTML document that keeps the parser which built it. */
public final class HtmlDocument extends Document {
    public CallbackAdapter parser;

    public HtmlDocument(String namespaceUri, String baseUri) {
        super(namespaceUri, baseUri);
    }
}
