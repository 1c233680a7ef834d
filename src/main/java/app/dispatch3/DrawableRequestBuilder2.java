/*
 * Subclasses Glide's RequestBuilder so that every overridden builder and option method hands back
 * this subclass type. Almost every method delegates to the superclass method of the same name and
 * casts the result to DrawableRequestBuilder2, so chained calls keep the subclass type; a result
 * of any other runtime type would throw ClassCastException. The load overloads funnel through
 * loadGeneric, copy and clone both reuse copyRequest, and lock alone sets state directly instead
 * of delegating.
 */
package app.dispatch3;

import android.content.Context;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class DrawableRequestBuilder2 extends com.bumptech.glide.RequestBuilder {

   @Override
   public final com.bumptech.glide.RequestBuilder copyRequest() {
      // copyRequest is the copying step here: copy and clone below also call the superclass
      // copyRequest, so all three yield the same kind of copy.
      return (DrawableRequestBuilder2)super.copyRequest();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions OoO0oOoO0o0OoOo0() {
      return (DrawableRequestBuilder2)super.OoO0oOoO0o0OoOo0();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions transform(com.bumptech.glide.load.Transformation setting) {
      // Calls the two-argument transform overload on this object with true as its second argument,
      // rather than the superclass single-argument version.
      return (DrawableRequestBuilder2)this.transform(setting, true);
   }

   @Override
   public final com.bumptech.glide.RequestBuilder addListener(com.bumptech.glide.request.RequestListener setting) {
      return (DrawableRequestBuilder2)super.addListener(setting);
   }

   @Override
   public final com.bumptech.glide.RequestBuilder load(File file) {
      // The File, Object and String load overloads all go through loadGeneric on this instance
      // instead of the superclass load methods.
      return (DrawableRequestBuilder2)this.loadGeneric(file);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions decode(Class type) {
      return (DrawableRequestBuilder2)super.decode(type);
   }

   @Override
   public final com.bumptech.glide.RequestBuilder load(Object value) {
      return (DrawableRequestBuilder2)this.loadGeneric(value);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions override(int first, int second) {
      // Takes the two int arguments in the order given and forwards them unchanged.
      return (DrawableRequestBuilder2)super.override(first, second);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions OoOoO0o0oO0O0O0O() {
      return (DrawableRequestBuilder2)super.OoOoO0o0oO0O0O0O();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions OoOoOo0O0Oo0o0oO(int value) {
      return (DrawableRequestBuilder2)super.OoOoOo0O0Oo0o0oO(value);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions copy() {
      // Delegates to the superclass copyRequest, not to a superclass copy method, so it matches
      // copyRequest and clone.
      return (DrawableRequestBuilder2)super.copyRequest();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions OoOoOo0o0OoO0oOo() {
      return (DrawableRequestBuilder2)super.OoOoOo0o0OoO0oOo();
   }

   @Override
   public final com.bumptech.glide.RequestBuilder load(String string) {
      return (DrawableRequestBuilder2)this.loadGeneric(string);
   }

   @Override
   public final Object clone() {
      // This clone never reaches Object.clone and returns the copyRequest result, so no Cloneable
      // check applies here.
      return (DrawableRequestBuilder2)super.copyRequest();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions oOoO0Oo0OoOoOoOo() {
      return (DrawableRequestBuilder2)super.oOoO0Oo0OoOoOoOo();
   }

   @Override
   public final com.bumptech.glide.RequestBuilder listener(com.bumptech.glide.request.RequestListener setting) {
      return (DrawableRequestBuilder2)super.listener(setting);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy setting) {
      return (DrawableRequestBuilder2)super.diskCacheStrategy(setting);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions oOoO0o0oOo0oO0Oo() {
      return (DrawableRequestBuilder2)super.oOoO0o0oOo0oO0Oo();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions oOoO0oO0oO0O0o0o() {
      return (DrawableRequestBuilder2)super.oOoO0oO0oO0O0o0o();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions signature(com.bumptech.glide.load.Key setting) {
      return (DrawableRequestBuilder2)super.signature(setting);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions oOoOo0O0Oo0O0o0o() {
      return (DrawableRequestBuilder2)super.oOoOo0O0Oo0O0o0o();
   }

   @Override
   public final com.bumptech.glide.RequestBuilder applyRequest(com.bumptech.glide.request.BaseRequestOptions options) {
      // apply below also reaches this superclass applyRequest, so both names run the same code on
      // the given options.
      return (DrawableRequestBuilder2)super.applyRequest(options);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions oOoOo0o0O0o0O0o0() {
      return (DrawableRequestBuilder2)super.oOoOo0o0O0o0O0o0();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions set(com.bumptech.glide.load.Option key, Object value) {
      // set is the single setter that downsample below reuses with a fixed key.
      return (DrawableRequestBuilder2)super.set(key, value);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions oOoOoO0Oo0oO0o0O() {
      return (DrawableRequestBuilder2)super.oOoOoO0Oo0oO0o0O();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions lock() {
      // Sets the isLocked flag directly without calling the superclass lock, then returns this
      // same instance uncast.
      this.isLocked = true;
      return this;
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions downsample(DownsampleStrategy value) {
      // Stores the value under the fixed key DownsampleStrategy.OPTION through the generic key and
      // value setter.
      return (DrawableRequestBuilder2)this.set(DownsampleStrategy.OPTION, value);
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions oOoOoOo0O0O0oO0o() {
      return (DrawableRequestBuilder2)super.oOoOoOo0O0O0oO0o();
   }

   @Override
   public final com.bumptech.glide.request.BaseRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options) {
      // Forwards to the superclass method applyRequest rather than to the method of the same name.
      return (DrawableRequestBuilder2)super.applyRequest(options);
   }

   public DrawableRequestBuilder2(com.bumptech.glide.Glide owner, com.bumptech.glide.RequestManager manager, Class type, Context context) {
      // Passes all four arguments straight to the RequestBuilder constructor; this class adds no
      // fields of its own.
      super(owner, manager, type, context);
   }
}
