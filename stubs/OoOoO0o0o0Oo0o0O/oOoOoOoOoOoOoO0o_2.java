// Stand-in for Glide's BaseRequestOptions: keeps the size, disk-cache strategy, transformation and options of a request.
package OoOoO0o0o0Oo0o0O;

import OoOo0Oo0o0Oo0o0o.OoOo0oOoO0Oo0Oo0_2;
import OoOo0Oo0o0Oo0o0o.oOoO0o0oOo0oO0Oo;
import OoOo0o0oO0Oo0o0o.oOoOoO0oOoO0OoOo_2;
import OoOo0oO0oOoO0oO0.oOo0oOo0Oo0oO0Oo_2;
import oOoOo0o0O0o0O0oO.oOoOo0O0Oo0o0OoO_2;

import java.util.HashMap;

public abstract class oOoOoOoOoOoOoO0o_2 implements Cloneable {
    public int width;
    public int height;
    public oOoOoO0oOoO0OoOo_2 diskCacheStrategy;
    public oOoO0o0oOo0oO0Oo transformation;
    public boolean transformationRequired;
    public HashMap<oOoOo0O0Oo0o0OoO_2, Object> options = new HashMap<>();
    /** Locked. */
    public boolean oOoOoO0Oo0oO0o0O;

    /** Override: load at exactly this size. */
    public oOoOoOoOoOoOoO0o_2 OoOoO0o0Oo0O0Oo0(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoO0OoO0oOo0oOo(oOoOoO0oOoO0OoOo_2 strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 OoOo0O0oOo0oO0Oo(oOoO0o0oOo0oO0Oo transformation) {
        return oOoO0oO0oO0OoO0O(transformation, true);
    }

    public oOoOoOoOoOoOoO0o_2 oOoO0oO0oO0OoO0O(oOoO0o0oOo0oO0Oo transformation, boolean required) {
        this.transformation = transformation;
        transformationRequired = required;
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoOo0oOoOo0O0oO(oOoOo0O0Oo0o0OoO_2 option, Object value) {
        options.put(option, value);
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoOoO0oOoO0OoOo(OoOo0oOoO0Oo0Oo0_2 strategy) {
        return oOoOo0oOoOo0O0oO(OoOo0oOoO0Oo0Oo0_2.oOoOo0O0Oo0o0OoO, strategy);
    }

    /** Lock. */
    public oOoOoOoOoOoOoO0o_2 oOoOoO0oOo0oO0O0() {
        oOoOoO0Oo0oO0o0O = true;
        return this;
    }

    /** An unlocked copy. */
    public oOoOoOoOoOoOoO0o_2 OoOoOo0O0o0oO0o0_3() {
        try {
            oOoOoOoOoOoOoO0o_2 copy = (oOoOoOoOoOoOoO0o_2) super.clone();
            copy.options = new HashMap<>(options);
            copy.oOoOoO0Oo0oO0o0O = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Apply: takes what the other options set. */
    public oOoOoOoOoOoOoO0o_2 oOoOoOoOoOoOoO0o(oOoOoOoOoOoOoO0o_2 other) {
        if (other.width > 0) OoOoO0o0Oo0O0Oo0(other.width, other.height);
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.transformation != null) oOoO0oO0oO0OoO0O(other.transformation, other.transformationRequired);
        options.putAll(other.options);
        return this;
    }

    // Options whose meaning the app's calls don't show: they leave the request as it is.
    public oOoOoOoOoOoOoO0o_2 OoOoO0O0o0oOoO0O(Class resourceClass) {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoO0oOoOoOoO0oO(oOo0oOo0Oo0oO0Oo_2 signature) {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 OoOoOo0O0Oo0o0oO(int value) {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 OoO0oOoO0o0OoOo0() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 OoOoOo0o0OoO0oOo() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOo0oOo0Oo0oO0Oo() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoO0Oo0OoOoOoOo() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoO0oO0oO0O0o0o() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoOo0o0O0o0O0o0() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoOoO0Oo0oO0o0O() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 OoOoO0o0oO0O0O0O() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoO0o0oOo0oO0Oo() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoOo0O0Oo0O0o0o() {
        return this;
    }

    public oOoOoOoOoOoOoO0o_2 oOoOoOo0O0O0oO0o() {
        return this;
    }
}
