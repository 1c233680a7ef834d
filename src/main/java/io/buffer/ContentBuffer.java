/*
 * A final canonical buffer whose equality accepts identity, then any Buffer whose sameContent
 * matches it, then the inherited equals.
 */
package io.buffer;

public final class ContentBuffer extends BufferBase implements CanonicalBuffer {

    @Override
    public final boolean equals(Object obj) {
        return  this == obj || obj instanceof Buffer && ((Buffer)obj).sameContent(this) || super.equals(obj);
    }

}
