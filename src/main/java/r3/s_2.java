package r3;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Reference fields stay null until their setters run, even though the getters are marked non-null.
 * Only o starts with a fresh Bundle.
 */
public abstract class s_2 {
  private String a;
  private String i;
  private Double g;
  private String h;
  private String c;
  private boolean p;
  private String f;
  private com.google.android.gms.ads.formats.NativeAd.Image d;
  private List b;
  private String e;
  private View l;
  private View m;
  private com.google.android.gms.ads.MediaContent j;
  private Object n;
  private Bundle o = new Bundle();
  private float r;
  private boolean k;
  private boolean q;

  /**
   * m() reads this flag back.
   */
  public final void A(boolean overrideImpressionRecording) {
    p = overrideImpressionRecording;
  }

  @NonNull
  public final String h() {
    return a;
  }

  public final void w(@NonNull String headline) {
    a = headline;
  }

  @NonNull
  public final List<com.google.android.gms.ads.formats.NativeAd.Image> j() {
    return b;
  }

  /**
   * Keeps the caller's list reference, so later changes to it show through j().
   */
  public final void y(@NonNull List<com.google.android.gms.ads.formats.NativeAd.Image> images) {
    b = images;
  }

  @NonNull
  public final String c() {
    return c;
  }

  public final void u(@NonNull String body) {
    c = body;
  }

  @NonNull
  public final com.google.android.gms.ads.formats.NativeAd.Image i() {
    return d;
  }

  public final void x(@NonNull com.google.android.gms.ads.formats.NativeAd.Image icon) {
    d = icon;
  }

  @NonNull
  public final String d() {
    return e;
  }

  public final void v(@NonNull String callToAction) {
    e = callToAction;
  }

  @NonNull
  public final String b() {
    return f;
  }

  public final void t(@NonNull String advertiser) {
    f = advertiser;
  }

  @NonNull
  public final String p() {
    return h;
  }

  public final void D(@NonNull String store) {
    h = store;
  }

  @NonNull
  public final String n() {
    return i;
  }

  public final void B(@NonNull String price) {
    i = price;
  }

  @NonNull
  public final Double o() {
    return g;
  }

  public final void C(@NonNull Double starRating) {
    g = starRating;
  }

  /**
   * e() and f() return 0 unless a subclass overrides them.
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

  /**
   * Returns the live Bundle, so changes made through it alter the stored extras.
   */
  @NonNull
  public final Bundle g() {
    return o;
  }

  public final boolean m() {
    return p;
  }

  /**
   * l() reads this flag back.
   */
  public final void z(boolean hasVideoContent) {
    q = hasVideoContent;
  }

  @NonNull
  public final View G() {
    return m;
  }

  @NonNull
  public final com.google.android.gms.ads.MediaContent H() {
    return j;
  }

  public final void K(@NonNull com.google.android.gms.ads.MediaContent adChoicesContent) {
    j = adChoicesContent;
  }

  @NonNull
  public final Object I() {
    return n;
  }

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
   * F(), s() and q() do nothing unless overridden.
   */
  public void F(@NonNull View view) {
  }

  /**
   * The only abstract method; every subclass must implement it.
   */
  public abstract void E(@NonNull View containerView,
      @NonNull Map<String, View> mappedClickableViews,
      @NonNull Map<String, View> mappedOverlappingViews);

  public void s() {
  }

  public void q(@NonNull View view) {
  }

  public final boolean l() {
    return q;
  }
}
