/*
 * An output buffer that holds a list of cues; clear runs the parent's clear and then sets cues to
 * null.
 */
package text;

import java.util.List;

import decoder.OutputBuffer;

public abstract class SubtitleOutputBuffer extends OutputBuffer {
    public List cues;

    @Override
    public void clear() {
        super.clear();
        cues = null;
    }
}
