// Stand-in for NewPipe Extractor's English time-ago patterns.
package org.schabi.newpipe.extractor.timeago.patterns;

import patterns.TimeAgoPatterns;

public final class en extends TimeAgoPatterns {
    private static final en INSTANCE = new en();

    public static en getInstance() {
        return INSTANCE;
    }
}
