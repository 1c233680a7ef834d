package net;

import java.util.regex.Pattern;

public final class HostMatcher {
    /** A rule is a host name; a '*' in it stands for any characters, e.g. "*.example.com" or "cdn*". */
    public static boolean matches(String host, String rule) {
        // Quoting keeps dots literal, and each '*' becomes .* outside the quote. For example,
        // "cdn*" gives "\Qcdn\E.*\Q\E", matched against the whole host.
        return host.equals(rule) || rule.contains("*")
                && Pattern.matches(Pattern.quote(rule).replace("*", "\\E.*\\Q"), host);
    }
}
