package app.dispatch3;

import android.content.Context;

import java.io.File;

import OoOo0Oo0o0Oo0o0o.OoOo0oOoO0Oo0Oo0_2;

/**
 * Every override delegates to the superclass or to a helper and casts the result back to
 * DrawableRequestBuilder2, so chained calls keep this builder type instead of the base option
 * types.
 */
public final class DrawableRequestBuilder2 extends com.bumptech.glide.RequestBuilder {

   @Override
   public final com.bumptech.glide.RequestBuilder OoO0oOo0Oo0oOo0o_3() {
      // The cast holds only while the superclass copy returns an instance of this same class.
      return (DrawableRequestBuilder2)super.OoO0oOo0Oo0oOo0o_3();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoO0oOoO0o0OoOo0() {
      return (DrawableRequestBuilder2)super.OoO0oOoO0o0OoOo0();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoOo0O0oOo0oO0Oo(OoOo0Oo0o0Oo0o0o.oOoO0o0oOo0oO0Oo setting) {
      // Passes true along with the setting; the meaning of that flag lies in the superclass
      // helper.
      return (DrawableRequestBuilder2)this.oOoO0oO0oO0OoO0O(setting, true);
   }

   @Override
   public final com.bumptech.glide.RequestBuilder OoOo0o0OoO0oO0O0(OoOoO0o0o0Oo0o0O.oOoOo0O0Oo0o0OoO_2 setting) {
      return (DrawableRequestBuilder2)super.OoOo0o0OoO0oO0O0(setting);
   }

   @Override
   public final com.bumptech.glide.RequestBuilder OoOo0o0oOo0O0O0o(File file) {
      // File, Object and String inputs all go through the same single-argument helper, so they
      // behave alike apart from their declared type.
      return (DrawableRequestBuilder2)this.OoOoO0o0O0O0o0oO(file);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoOoO0O0o0oOoO0O(Class type) {
      return (DrawableRequestBuilder2)super.OoOoO0O0o0oOoO0O(type);
   }

   @Override
   public final com.bumptech.glide.RequestBuilder OoOoO0OoO0o0oOoO(Object value) {
      return (DrawableRequestBuilder2)this.OoOoO0o0O0O0o0oO(value);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoOoO0o0Oo0O0Oo0(int first, int second) {
      return (DrawableRequestBuilder2)super.OoOoO0o0Oo0O0Oo0(first, second);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoOoO0o0oO0O0O0O() {
      return (DrawableRequestBuilder2)super.OoOoO0o0oO0O0O0O();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoOoOo0O0Oo0o0oO(int value) {
      return (DrawableRequestBuilder2)super.OoOoOo0O0Oo0o0oO(value);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoOoOo0O0o0oO0o0_3() {
      // This override calls the superclass copy method, not the method of the same name, so it
      // returns a copy rather than acting on this builder.
      return (DrawableRequestBuilder2)super.OoO0oOo0Oo0oOo0o_3();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 OoOoOo0o0OoO0oOo() {
      return (DrawableRequestBuilder2)super.OoOoOo0o0OoO0oOo();
   }

   @Override
   public final com.bumptech.glide.RequestBuilder OoOoOoO0o0o0O0o0(String string) {
      return (DrawableRequestBuilder2)this.OoOoO0o0O0O0o0oO(string);
   }

   @Override
   public final Object clone() {
      // clone reuses the same superclass copy path, so clone and the copy methods stay consistent.
      return (DrawableRequestBuilder2)super.OoO0oOo0Oo0oOo0o_3();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoO0Oo0OoOoOoOo() {
      return (DrawableRequestBuilder2)super.oOoO0Oo0OoOoOoOo();
   }

   @Override
   public final com.bumptech.glide.RequestBuilder oOoO0Oo0oO0o0O0O(OoOoO0o0o0Oo0o0O.oOoOo0O0Oo0o0OoO_2 setting) {
      return (DrawableRequestBuilder2)super.oOoO0Oo0oO0o0O0O(setting);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoO0OoO0oOo0oOo(OoOo0o0oO0Oo0o0o.oOoOoO0oOoO0OoOo_2 setting) {
      return (DrawableRequestBuilder2)super.oOoO0OoO0oOo0oOo(setting);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoO0o0oOo0oO0Oo() {
      return (DrawableRequestBuilder2)super.oOoO0o0oOo0oO0Oo();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoO0oO0oO0O0o0o() {
      return (DrawableRequestBuilder2)super.oOoO0oO0oO0O0o0o();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoO0oOoOoOoO0oO(OoOo0oO0oOoO0oO0.oOo0oOo0Oo0oO0Oo_2 setting) {
      return (DrawableRequestBuilder2)super.oOoO0oOoOoOoO0oO(setting);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOo0O0Oo0O0o0o() {
      return (DrawableRequestBuilder2)super.oOoOo0O0Oo0O0o0o();
   }

   @Override
   public final com.bumptech.glide.RequestBuilder oOoOo0Oo0OoOo0Oo_3(OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 options) {
      return (DrawableRequestBuilder2)super.oOoOo0Oo0OoOo0Oo_3(options);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOo0o0O0o0O0o0() {
      return (DrawableRequestBuilder2)super.oOoOo0o0O0o0O0o0();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOo0oOoOo0O0oO(oOoOo0o0O0o0O0oO.oOoOo0O0Oo0o0OoO_2 key, Object value) {
      return (DrawableRequestBuilder2)super.oOoOo0oOoOo0O0oO(key, value);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOoO0Oo0oO0o0O() {
      return (DrawableRequestBuilder2)super.oOoOoO0Oo0oO0o0O();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOoO0oOo0oO0O0() {
      // Sets the flag directly and returns this without calling the superclass method of the same
      // name.
      this.oOoOoO0Oo0oO0o0O = true;
      return this;
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOoO0oOoO0OoOo(OoOo0oOoO0Oo0Oo0_2 value) {
      // Stores the value under the fixed key declared on OoOo0oOoO0Oo0Oo0_2 through the generic
      // key and value setter.
      return (DrawableRequestBuilder2)this.oOoOo0oOoOo0O0oO(OoOo0oOoO0Oo0Oo0_2.oOoOo0O0Oo0o0OoO, value);
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOoOo0O0O0oO0o() {
      return (DrawableRequestBuilder2)super.oOoOoOo0O0O0oO0o();
   }

   @Override
   public final OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 oOoOoOoOoOoOoO0o(OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2 options) {
      // Forwards to the superclass method oOoOo0Oo0OoOo0Oo_3 rather than to the method of the same
      // name.
      return (DrawableRequestBuilder2)super.oOoOo0Oo0OoOo0Oo_3(options);
   }

   public DrawableRequestBuilder2(com.bumptech.glide.Glide owner, com.bumptech.glide.RequestManager manager, Class type, Context context) {
      super(owner, manager, type, context);
   }
}
