package webvtt;

import java.util.Set;

/** One ::cue rule: its selector and the properties it sets (-1 = unset). */
public final class CssStyle implements java.io.Serializable {
    /**
     * CueParser calls isEmpty on targetId, targetTag and targetAttribute and containsAll with
     * targetClasses, so none of them may be null.
     */
    public String targetId;
    public String targetTag;
    public String targetAttribute;
    public Set<String> targetClasses;
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int underline;
    public int bold;
    public int italic;
    /** 1 px, 2 em, 3 %. */
    public int fontSizeUnit;
    /** 1 over, 2 under. */
    public int rubyPosition;
    public boolean combineUpright;
    public float fontSize;
}
