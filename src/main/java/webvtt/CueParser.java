/*
 * Parses one cue whose header line is already matched. Both timestamps become microseconds, and
 * name:value settings come from the rest of the header line. Text lines are read up to a blank
 * line or the end. Each given style is kept if its selector fits the cue alone or any of its start
 * tags. Tags are then stripped and four entities decoded to give the plain text. Styles must have
 * non-null targetId, targetTag, targetAttribute and targetClasses, because these are read without
 * null checks.
 */
package webvtt;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.ParsableByteArray;
import util.Util;

public final class CueParser {
    /**
     * Group 1 is the start, group 2 the end, and group 3 the rest of the line with the settings.
     * Example: "00:01.000 --> 00:02.500 align:start".
     */
    public static final Pattern cueHeaderPattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    /**
     * The lazy name stops at the first colon, so "line:0%" gives line and 0%.
     */
    private static final Pattern SETTING = Pattern.compile("(\\S+?):(\\S+)");
    // A start tag: name, .classes, then an annotation such as the voice of <v Bob>.
    private static final Pattern START_TAG = Pattern.compile("<([^/>\\s.]+)([^>\\s]*)\\s*([^>]*)>");

    /**
     * Reads the cue text up to a blank line. Tags are taken out of the text; a style applies when
     * its selector matches the cue (by id) or one of the tags in it. Null for a bad timestamp.
     */
    public static CueInfo parseCue(String id, Matcher headerMatcher, ParsableByteArray input, List<CssStyle> styles) {
        long startTimeUs, endTimeUs;
        try {
            startTimeUs = parseTimestampUs(headerMatcher.group(1));
            endTimeUs = parseTimestampUs(headerMatcher.group(2));
        } catch (NumberFormatException e) {
            // Returning null lets the caller skip just this cue and continue.
            Util.logWarning("WebvttCueParser", "Skipping cue with bad header: " + headerMatcher.group());
            return null;
        }
        Map<String, String> settings = new HashMap<>();
        // When a setting name repeats, the later value overwrites the earlier one in the map.
        Matcher setting = SETTING.matcher(headerMatcher.group(3));
        while (setting.find()) settings.put(setting.group(1), setting.group(2));
        StringBuilder markup = new StringBuilder();
        String line;
        // Reading stops at an empty line or at the end, where readLine gives null. The blank
        // separator line is consumed as well. Each line is trimmed and the lines are joined with
        // \n.
        while (!TextUtils.isEmpty(line = input.readLine(StandardCharsets.UTF_8))) {
            if (markup.length() > 0) markup.append('\n');
            markup.append(line.trim());
        }
        List<CssStyle> applied = new ArrayList<>();
        for (CssStyle style : styles) {
            // First the style is tried against the cue alone, with no tag, classes or voice. That
            // fits only when targetTag and targetAttribute are empty and targetClasses is empty.
            boolean matches = (style.targetId.isEmpty() || style.targetId.equals(id))
                    && matches(style, "", Collections.emptySet(), "");
            // Otherwise each start tag is tried until one fits. <c.loud.red> gives tag c with
            // classes loud and red; <v Bob> gives tag v with voice Bob. Closing tags never match,
            // because a name cannot start with /.
            Matcher tag = START_TAG.matcher(markup);
            while (!matches && tag.find()) {
                // The leading dot adds an empty string to the set, which does not affect
                // containsAll.
                Set<String> classes = new HashSet<>(Arrays.asList(tag.group(2).split("\\.")));
                matches = (style.targetId.isEmpty() || style.targetId.equals(id)) && matches(style, tag.group(1), classes, tag.group(3));
            }
            // Each style is added at most once per cue, in the order the styles were given.
            if (matches) applied.add(style);
        }
        // Tags are removed before entities are decoded, so "&lt;b&gt;" stays as the text <b>.
        // &amp; is decoded last, so "&amp;lt;" ends as "&lt;" and not "<".
        String text = markup.toString().replaceAll("<[^>]*>", "").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
        return new CueInfo(id, startTimeUs, endTimeUs, settings, text, applied);
    }

    private static boolean matches(CssStyle style, String tag, Set<String> classes, String voice) {
        // An empty tag or attribute in the selector matches anything, and every selector class
        // must be on the tag.
        return (style.targetTag.isEmpty() || style.targetTag.equals(tag)) && classes.containsAll(style.targetClasses)
                && (style.targetAttribute.isEmpty() || style.targetAttribute.equals(voice));
    }

    /** [hh:]mm:ss.ttt in microseconds. */
    static long parseTimestampUs(String timestamp) {
        // The fraction is read as a whole number of milliseconds. Example: "01:02.345" gives 62 s,
        // so (62000 + 345) × 1000 = 62,345,000 µs.
        String[] parts = timestamp.split("\\.", 2);
        long seconds = 0;
        // The -1 limit keeps empty groups, so "1::02" hits parseLong("") and throws
        // NumberFormatException, which parseCue turns into a skipped cue.
        for (String group : parts[0].split(":", -1)) seconds = seconds * 60 + Long.parseLong(group);
        return (seconds * 1000 + (parts.length == 2 ? Long.parseLong(parts[1]) : 0)) * 1000;
    }
}
