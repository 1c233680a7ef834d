package app.dispatch3;

import OoOo0Oo0o0Oo0o0o.OoOo0oOoO0Oo0Oo0_2;
import OoOo0Oo0o0Oo0o0o.oOoO0o0oOo0oO0Oo;
import OoOo0o0oO0Oo0o0o.oOoOoO0oOoO0OoOo_2;
import OoOo0oO0oOoO0oO0.oOo0oOo0Oo0oO0Oo_2;
import OoOoO0o0o0Oo0o0O.OoOoO0O0o0oOoO0O_2;
import OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2;
import oOoOo0o0O0o0O0oO.oOoOo0O0Oo0o0OoO_2;

/**
 * Options type whose overrides narrow each return to DrawableRequestBuilder, so chained calls keep
 * this type.
 */
public final class DrawableRequestBuilder extends OoOoO0O0o0oOoO0O_2 {
    @Override
    public final oOoOoOoOoOoOoO0o_2 OoO0oOoO0o0OoOo0() {
        return (DrawableRequestBuilder) super.OoO0oOoO0o0OoOo0();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 OoOo0O0oOo0oO0Oo(oOoO0o0oOo0oO0Oo transformation) {
        // Passes true to the superclass helper instead of delegating to the super method of the
        // same name.
        return (DrawableRequestBuilder) oOoO0oO0oO0OoO0O(transformation, true);
    }

    public final DrawableRequestBuilder applyOptions(OoOoO0O0o0oOoO0O_2 options) {
        // Merges the given options into this instance and returns it, as the request manager
        // needs.
        return (DrawableRequestBuilder) super.oOoOoOoOoOoOoO0o(options);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 OoOoO0O0o0oOoO0O(Class resourceClass) {
        return (DrawableRequestBuilder) super.OoOoO0O0o0oOoO0O(resourceClass);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 OoOoO0o0Oo0O0Oo0(int width, int height) {
        return (DrawableRequestBuilder) super.OoOoO0o0Oo0O0Oo0(width, height);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 OoOoOo0O0Oo0o0oO(int value) {
        return (DrawableRequestBuilder) super.OoOoOo0O0Oo0o0oO(value);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 OoOoOo0O0o0oO0o0_3() {
        return (DrawableRequestBuilder) super.OoOoOo0O0o0oO0o0_3();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 OoOoOo0o0OoO0oOo() {
        return (DrawableRequestBuilder) super.OoOoOo0o0OoO0oOo();
    }

    @Override
    public final Object clone() {
        // clone() delegates to the same super copy method as the override above, so both return a
        // new DrawableRequestBuilder.
        return (DrawableRequestBuilder) super.OoOoOo0O0o0oO0o0_3();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOo0oOo0Oo0oO0Oo() {
        return (DrawableRequestBuilder) super.oOo0oOo0Oo0oO0Oo();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoO0Oo0OoOoOoOo() {
        return (DrawableRequestBuilder) super.oOoO0Oo0OoOoOoOo();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoO0OoO0oOo0oOo(oOoOoO0oOoO0OoOo_2 strategy) {
        return (DrawableRequestBuilder) super.oOoO0OoO0oOo0oOo(strategy);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoO0oO0oO0O0o0o() {
        return (DrawableRequestBuilder) super.oOoO0oO0oO0O0o0o();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoO0oOoOoOoO0oO(oOo0oOo0Oo0oO0Oo_2 key) {
        return (DrawableRequestBuilder) super.oOoO0oOoOoOoO0oO(key);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoOo0o0O0o0O0o0() {
        return (DrawableRequestBuilder) super.oOoOo0o0O0o0O0o0();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoOo0oOoOo0O0oO(oOoOo0O0Oo0o0OoO_2 option, Object value) {
        return (DrawableRequestBuilder) super.oOoOo0oOoOo0O0oO(option, value);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoOoO0Oo0oO0o0O() {
        return (DrawableRequestBuilder) super.oOoOoO0Oo0oO0o0O();
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoOoO0oOo0oO0O0() {
        // Sets the flag directly and returns this without calling super.
        oOoOoO0Oo0oO0o0O = true;
        return this;
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoOoO0oOoO0OoOo(OoOo0oOoO0Oo0Oo0_2 strategy) {
        // Stores the strategy as a value under a fixed option key rather than through a dedicated
        // setter.
        return (DrawableRequestBuilder) oOoOo0oOoOo0O0oO(OoOo0oOoO0Oo0Oo0_2.oOoOo0O0Oo0o0OoO, strategy);
    }

    @Override
    public final oOoOoOoOoOoOoO0o_2 oOoOoOoOoOoOoO0o(oOoOoOoOoOoOoO0o_2 other) {
        return (DrawableRequestBuilder) super.oOoOoOoOoOoOoO0o(other);
    }
}
