/*
 * A concrete subtitle output buffer that adds nothing to its parent.
 */
package subtitle;

import text.SubtitleOutputBuffer;

public final class CuesOutputBuffer extends SubtitleOutputBuffer {
}
