/*
 * Null-or-empty checks for collections and strings, plus URL helpers. One trims a URL; the other
 * cuts a URL down to scheme and authority and rethrows parse failures as ConfigException.
 */
package util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

import app.errors.ConfigException;

public final class Utils {
    public static boolean isEmptyList(Collection list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    public static String normalizeUrl(String url) {
        // A null url throws NullPointerException here, unlike the null-tolerant checks above.
        return url.trim();
    }

    /** Scheme and authority: "https://a.org:8080/w/x" gives "https://a.org:8080". */
    public static String getBaseUrl(String url) throws ConfigException {
        try {
            URL parsed = new URL(url);
            // The authority keeps any user info and port as written, while path, query and
            // fragment are dropped.
            return parsed.getProtocol() + "://" + parsed.getAuthority();
        } catch (MalformedURLException e) {
            throw new ConfigException("Malformed url: " + url, e);
        }
    }
}
