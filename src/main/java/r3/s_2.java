/*
 * Abstract holder for native ad content: text fields, an icon, an image list, a star rating, two
 * Views, a MediaContent, an Object, an extras Bundle, a float and three boolean flags. Setters
 * store each reference as given and getters return that same reference, with no copying or checks,
 * so a caller that mutates an object after setting it changes what later reads see.
 */
package r3;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Reference fields stay null until their setters run, even though the getters are marked non-null.
 * Only extras starts with a fresh Bundle.
 */
public abstract class s_2 {
  private String headline;
  private String price;
  /**
   * Boxed Double, so before setStarRating runs getStarRating returns null, and unboxing that
   * result into a double throws NullPointerException.
   */
  private Double starRating;
  private String store;
  private String body;
  private boolean overrideImpressionRecording;
  private String advertiser;
  private com.google.android.gms.ads.formats.NativeAd.Image icon;
  /**
   * Declared as a raw List; getImages returns it as List of NativeAd.Image through an unchecked
   * conversion, so nothing checks element types.
   */
  private List images;
  private String callToAction;
  private View l;
  private View m;
  private com.google.android.gms.ads.MediaContent j;
  private Object n;
  /**
   * getExtras hands out this field itself, so callers add keys directly to the ad's own Bundle
   * rather than to a copy.
   */
  private Bundle extras = new Bundle();
  private float r;
  private boolean k;
  private boolean hasVideoContent;

  /**
   * getOverrideImpressionRecording() reads this flag back.
   */
  public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
    this.overrideImpressionRecording = overrideImpressionRecording;
  }

  @NonNull
  public final String getHeadline() {
    return headline;
  }

  public final void setHeadline(@NonNull String headline) {
    this.headline = headline;
  }

  @NonNull
  public final List<com.google.android.gms.ads.formats.NativeAd.Image> getImages() {
    return images;
  }

  /**
   * Keeps the caller's list reference, so later changes to it show through getImages().
   */
  public final void setImages(@NonNull List<com.google.android.gms.ads.formats.NativeAd.Image> images) {
    this.images = images;
  }

  @NonNull
  public final String getBody() {
    return body;
  }

  public final void setBody(@NonNull String body) {
    this.body = body;
  }

  @NonNull
  public final com.google.android.gms.ads.formats.NativeAd.Image getIcon() {
    return icon;
  }

  public final void setIcon(@NonNull com.google.android.gms.ads.formats.NativeAd.Image icon) {
    this.icon = icon;
  }

  @NonNull
  public final String getCallToAction() {
    return callToAction;
  }

  public final void setCallToAction(@NonNull String callToAction) {
    this.callToAction = callToAction;
  }

  @NonNull
  public final String getAdvertiser() {
    return advertiser;
  }

  public final void setAdvertiser(@NonNull String advertiser) {
    this.advertiser = advertiser;
  }

  @NonNull
  public final String getStore() {
    return store;
  }

  public final void setStore(@NonNull String store) {
    this.store = store;
  }

  @NonNull
  public final String getPrice() {
    return price;
  }

  public final void setPrice(@NonNull String price) {
    this.price = price;
  }

  @NonNull
  public final Double getStarRating() {
    return starRating;
  }

  public final void setStarRating(@NonNull Double starRating) {
    this.starRating = starRating;
  }

  /**
   * Not final, so subclasses may override it; this base version returns 0.0F whatever the state,
   * and f() does the same.
   */
  public float e() {
    return 0.0F;
  }

  public float f() {
    return 0.0F;
  }

  public float k() {
    return r;
  }

  @NonNull
  public final Bundle getExtras() {
    return extras;
  }

  public final boolean getOverrideImpressionRecording() {
    return overrideImpressionRecording;
  }

  /**
   * hasVideoContent() reads this flag back.
   */
  public final void setHasVideoContent(boolean hasVideoContent) {
    this.hasVideoContent = hasVideoContent;
  }

  @NonNull
  public final View G() {
    return m;
  }

  @NonNull
  public final com.google.android.gms.ads.MediaContent H() {
    return j;
  }

  /**
   * Stores into field j the MediaContent that H() later returns.
   */
  public final void K(@NonNull com.google.android.gms.ads.MediaContent adChoicesContent) {
    j = adChoicesContent;
  }

  @NonNull
  public final Object I() {
    return n;
  }

  /**
   * Stores into field n the Object that I() returns; this is separate from the Bundle that
   * getExtras() returns.
   */
  public final void J(@NonNull Object extras) {
    n = extras;
  }

  public boolean r() {
    return k;
  }

  @NonNull
  public View a() {
    return l;
  }

  /**
   * Empty here, as are s() and q(View); a subclass must override them for a call to have any
   * effect.
   */
  public void F(@NonNull View view) {
  }

  /**
   * The only abstract method, so every concrete subclass must implement it; it receives a
   * container View and two maps from String keys to Views.
   */
  public abstract void E(@NonNull View containerView,
      @NonNull Map<String, View> mappedClickableViews,
      @NonNull Map<String, View> mappedOverlappingViews);

  public void s() {
  }

  public void q(@NonNull View view) {
  }

  public final boolean hasVideoContent() {
    return hasVideoContent;
  }
}
