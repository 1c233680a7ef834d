package animation;

/** The frame a value callback is asked about. */
public final class FrameInfo {
    /**
     * Plain fields with no checks; each holds whatever the caller set.
     */
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearKeyframeProgress;
    public float interpolatedKeyframeProgress;
    public float overallProgress;
}
