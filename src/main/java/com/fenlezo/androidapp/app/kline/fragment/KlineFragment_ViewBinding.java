/*
 * Connects KlineFragment to its inflated layout: the constructor looks up each id under the source
 * view, stores the result in the fragment's fields, and on nine of those views installs debounced
 * click listeners that call fragment handler methods. Every lookup is optional, so a layout
 * lacking an id leaves that field null rather than failing. The View fields here remember only the
 * views that received listeners, so that unbind can detach them. The binding is created once per
 * layout and unbind must be called exactly once afterward; a second call throws.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.MyKlineScrollView;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class KlineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private KlineFragment fragment;

  /**
   * Holds the same view as fragment.more only when that view was found and given a listener, and
   * stays null otherwise, so unbind detaches nothing for a missing view. The other View fields
   * below follow the same rule for their own views.
   */
  private View moreView;

  private View ivHorizontalView;

  private View hIvHorizontalView;

  private View ivSearchView;

  private View ivAllredView;

  private View cbCollectionView;

  private View indexView;

  private View hTitleView;

  private View llSearchView;

  /**
   * Runs on the UI thread. Each anonymous listener captures the fragment parameter, so the views
   * keep the fragment reachable until unbind removes the listeners.
   */
  @UiThread
  public KlineFragment_ViewBinding(final KlineFragment fragment, View source) {
    this.fragment = fragment;

    // A missing id yields null here, while a view with the id but a different type makes
    // ButterKnife throw, with the quoted field description in the message.
    fragment.text1 = Utils.findOptionalViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    fragment.text2 = Utils.findOptionalViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // The text3 field is filled from the view with id text4, not text3, so layout edits must keep
    // that id.
    fragment.text3 = Utils.findOptionalViewAsType(source, R.id.text4, "field 'text3'", TextView.class);
    fragment.ivExLogo = Utils.findOptionalViewAsType(source, R.id.iv_ex_logo, "field 'ivExLogo'", ImageView.class);
    // Views with click handlers are first fetched with plain findViewById, so one reference can be
    // cast into the field and, when non-null, also receive the listener and be recorded for
    // unbind.
    View more = source.findViewById(R.id.more);
    fragment.more = Utils.castView(more, R.id.more, "field 'more'", TextView.class);
      if (more != null) {
          moreView = more;
          // ButterKnife's debouncing listener filters out repeat clicks arriving in quick
          // succession before forwarding to doClick.
          more.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onMore();
              }
          });
      }
    // Radio buttons and the time RadioGroup are bound only as fields; no listener is attached to
    // them here, so any selection handling lives in the fragment.
    fragment.oneW = Utils.findOptionalViewAsType(source, R.id.h_oneW, "field 'oneW'", RadioButton.class);
    // Looked up without a type check, so a view of any class with these ids is accepted.
    fragment.divLine = source.findViewById(R.id.div_line);
    fragment.divLine2 = source.findViewById(R.id.div_line_2);
    fragment.tvfiveM = Utils.findOptionalViewAsType(source, R.id.h_fiveM, "field 'tvfiveM'", RadioButton.class);
    fragment.tvThirtyM = Utils.findOptionalViewAsType(source, R.id.h_thirtyM, "field 'tvThirtyM'", RadioButton.class);
    fragment.honeM = Utils.findOptionalViewAsType(source, R.id.h_oneM, "field 'honeM'", RadioButton.class);
    fragment.hfifteenM = Utils.findOptionalViewAsType(source, R.id.h_fifteenM, "field 'hfifteenM'", RadioButton.class);
    fragment.hOneH = Utils.findOptionalViewAsType(source, R.id.h_OneH, "field 'hOneH'", RadioButton.class);
    fragment.honeD = Utils.findOptionalViewAsType(source, R.id.h_oneD, "field 'honeD'", RadioButton.class);
    fragment.hrgTime = Utils.findOptionalViewAsType(source, R.id.h_rgTime, "field 'hrgTime'", RadioGroup.class);
    fragment.hTwelveH = Utils.findOptionalViewAsType(source, R.id.h_TwelveH, "field 'hTwelveH'", RadioButton.class);
    fragment.ivBybtIcon = Utils.findOptionalViewAsType(source, R.id.iv_bybt_icon, "field 'ivBybtIcon'", ImageView.class);
    fragment.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    fragment.tvPrices = Utils.findOptionalViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    fragment.high = Utils.findOptionalViewAsType(source, R.id.high, "field 'high'", TextView.class);
    fragment.low = Utils.findOptionalViewAsType(source, R.id.low, "field 'low'", TextView.class);
    fragment.amount = Utils.findOptionalViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    fragment.tvRange = Utils.findOptionalViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    View iv_Horizontal = source.findViewById(R.id.iv_Horizontal);
    fragment.ivHorizontal = Utils.castView(iv_Horizontal, R.id.iv_Horizontal, "field 'ivHorizontal'", ImageView.class);
      if (iv_Horizontal != null) {
          ivHorizontalView = iv_Horizontal;
          iv_Horizontal.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onViewClicked();
              }
          });
      }
    // A separate view from iv_Horizontal with its own handler and its own recorded field, so each
    // listener is detached independently.
    View h_iv_Horizontal = source.findViewById(R.id.h_iv_Horizontal);
    fragment.h_ivHorizontal = Utils.castView(h_iv_Horizontal, R.id.h_iv_Horizontal, "field 'h_ivHorizontal'", ImageView.class);
      if (h_iv_Horizontal != null) {
          hIvHorizontalView = h_iv_Horizontal;
          h_iv_Horizontal.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onHViewClicked();
              }
          });
      }
    fragment.klineTab = Utils.findOptionalViewAsType(source, R.id.kline_Tab, "field 'klineTab'", SlidingTabLayout.class);
    fragment.klinePager = Utils.findOptionalViewAsType(source, R.id.klinePager, "field 'klinePager'", NoScrollViewPager.class);
    fragment.titleTexts = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTexts'", TextView.class);
    View iv_search = source.findViewById(R.id.iv_search);
    fragment.ivSearch = Utils.castView(iv_search, R.id.iv_search, "field 'ivSearch'", ImageView.class);
      if (iv_search != null) {
          ivSearchView = iv_search;
          iv_search.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onIvSearch();
              }
          });
      }
    View iv_allred = source.findViewById(R.id.iv_allred);
    fragment.iv_allred = Utils.castView(iv_allred, R.id.iv_allred, "field 'iv_allred'", ImageView.class);
      if (iv_allred != null) {
          ivAllredView = iv_allred;
          iv_allred.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onIvAllred();
              }
          });
      }
    fragment.subScrollView = Utils.findOptionalViewAsType(source, R.id.SubKlineScrollView, "field 'subScrollView'", MyKlineScrollView.class);
    View cb_collection = source.findViewById(R.id.cb_collection);
    // The handler is a click listener, not a checked-change listener, so onCbCollection runs after
    // the CheckBox has already toggled its own checked state.
    fragment.cbCollection = Utils.castView(cb_collection, R.id.cb_collection, "field 'cbCollection'", CheckBox.class);
      if (cb_collection != null) {
          cbCollectionView = cb_collection;
          cb_collection.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onCbCollection();
              }
          });
      }
    fragment.viewKlineHead = Utils.findOptionalViewAsType(source, R.id.head_include, "field 'viewKlineHead'", LinearLayout.class);
    View index = source.findViewById(R.id.index);
    fragment.index = Utils.castView(index, R.id.index, "field 'index'", TextView.class);
      if (index != null) {
          indexView = index;
          index.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onIndex();
              }
          });
      }
    fragment.mainScrollView = Utils.findOptionalViewAsType(source, R.id.MainKlineScrollView, "field 'mainScrollView'", MyKlineScrollView.class);
    View h_title = source.findViewById(R.id.h_title);
    fragment.hTitle = Utils.castView(h_title, R.id.h_title, "field 'hTitle'", TextView.class);
      if (h_title != null) {
          hTitleView = h_title;
          h_title.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.onh_title();
              }
          });
      }
    fragment.hTvRange = Utils.findOptionalViewAsType(source, R.id.h_tv_range, "field 'hTvRange'", TextView.class);
    fragment.hTvPrice = Utils.findOptionalViewAsType(source, R.id.h_tv_price, "field 'hTvPrice'", TextView.class);
    // Bound as a plain ViewGroup, so any container type with this id satisfies the cast.
    fragment.horizontal_layout = Utils.findOptionalViewAsType(source, R.id.horizontal_layout, "field 'horizontal_layout'", ViewGroup.class);
    // A ConstraintLayout Group shows or hides its referenced views together.
    fragment.hIndexGroup = Utils.findOptionalViewAsType(source, R.id.h_index_group, "field 'hIndexGroup'", Group.class);
    fragment.hrgIndexs = Utils.findOptionalViewAsType(source, R.id.h_rgIndexs, "field 'hrgIndexs'", RadioGroup.class);
    fragment.rb_ma = Utils.findOptionalViewAsType(source, R.id.rb_ma, "field 'rb_ma'", RadioButton.class);
    fragment.rb_ema = Utils.findOptionalViewAsType(source, R.id.rb_ema, "field 'rb_ema'", RadioButton.class);
    fragment.rb_boll = Utils.findOptionalViewAsType(source, R.id.rb_boll, "field 'rb_boll'", RadioButton.class);
    fragment.rb_MainHide = Utils.findOptionalViewAsType(source, R.id.rb_MainHide, "field 'rb_MainHide'", RadioButton.class);
    fragment.title_group = Utils.findOptionalViewAsType(source, R.id.title_group, "field 'title_group'", ViewGroup.class);
    fragment.hLine = Utils.findOptionalViewAsType(source, R.id.h_Line, "field 'hLine'", RadioButton.class);
    fragment.hThreeM = Utils.findOptionalViewAsType(source, R.id.h_threeM, "field 'hThreeM'", RadioButton.class);
    fragment.hTwoH = Utils.findOptionalViewAsType(source, R.id.h_TwoH, "field 'hTwoH'", RadioButton.class);
    fragment.hFourH = Utils.findOptionalViewAsType(source, R.id.h_FourH, "field 'hFourH'", RadioButton.class);
    fragment.hSixH = Utils.findOptionalViewAsType(source, R.id.h_SixH, "field 'hSixH'", RadioButton.class);
    fragment.hEightH = Utils.findOptionalViewAsType(source, R.id.h_eightH, "field 'hEightH'", RadioButton.class);
    fragment.tvTitleType = Utils.findOptionalViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    fragment.adapterLoadingProgressbar = Utils.findOptionalViewAsType(source, R.id.adapter_loading_progressbar, "field 'adapterLoadingProgressbar'", ProgressBar.class);
    fragment.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.ivKlineError = Utils.findOptionalViewAsType(source, R.id.iv_kline_error, "field 'ivKlineError'", ImageView.class);
    fragment.llKlineError = Utils.findOptionalViewAsType(source, R.id.ll_kline_error, "field 'llKlineError'", LinearLayout.class);
    fragment.recyclerView = Utils.findOptionalViewAsType(source, R.id.rv_time, "field 'recyclerView'", RecyclerView.class);
    // This view has no fragment field; it is fetched only to attach the ontvTitle listener and is
    // remembered in llSearchView so unbind can detach it.
    View ll_search = source.findViewById(R.id.ll_search);
      if (ll_search != null) {
          llSearchView = ll_search;
          ll_search.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  fragment.ontvTitle();
              }
          });
      }
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineFragment fragment = this.fragment;
    // A second call finds the reference already null and throws instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the field resets, so the binding stops referring to the fragment even though
    // the local copy is still used below.
    this.fragment = null;

    // Nulling the fields lets the old view hierarchy be collected while the fragment instance
    // lives on; fragment code touching these fields after this point sees null.
    fragment.text1 = null;
    fragment.text2 = null;
    fragment.text3 = null;
    fragment.ivExLogo = null;
    fragment.more = null;
    fragment.oneW = null;
    fragment.divLine = null;
    fragment.divLine2 = null;
    fragment.tvfiveM = null;
    fragment.tvThirtyM = null;
    fragment.honeM = null;
    fragment.hfifteenM = null;
    fragment.hOneH = null;
    fragment.honeD = null;
    fragment.hrgTime = null;
    fragment.hTwelveH = null;
    fragment.ivBybtIcon = null;
    fragment.tvPrice = null;
    fragment.tvPrices = null;
    fragment.high = null;
    fragment.low = null;
    fragment.amount = null;
    fragment.tvRange = null;
    fragment.ivHorizontal = null;
    fragment.h_ivHorizontal = null;
    fragment.klineTab = null;
    fragment.klinePager = null;
    fragment.titleTexts = null;
    fragment.ivSearch = null;
    fragment.iv_allred = null;
    fragment.subScrollView = null;
    fragment.cbCollection = null;
    fragment.viewKlineHead = null;
    fragment.index = null;
    fragment.mainScrollView = null;
    fragment.hTitle = null;
    fragment.hTvRange = null;
    fragment.hTvPrice = null;
    fragment.horizontal_layout = null;
    fragment.hIndexGroup = null;
    fragment.hrgIndexs = null;
    fragment.rb_ma = null;
    fragment.rb_ema = null;
    fragment.rb_boll = null;
    fragment.rb_MainHide = null;
    fragment.title_group = null;
    fragment.hLine = null;
    fragment.hThreeM = null;
    fragment.hTwoH = null;
    fragment.hFourH = null;
    fragment.hSixH = null;
    fragment.hEightH = null;
    fragment.tvTitleType = null;
    fragment.adapterLoadingProgressbar = null;
    fragment.refreshLayout = null;
    fragment.ivKlineError = null;
    fragment.llKlineError = null;
    fragment.recyclerView = null;

      // Removing the listeners drops the anonymous classes that captured the fragment, so views
      // that outlive the binding no longer call into it or keep it reachable. The null checks skip
      // views that were never found.
      if (moreView != null) {
          moreView.setOnClickListener(null);
          moreView = null;
      }

      if (ivHorizontalView != null) {
          ivHorizontalView.setOnClickListener(null);
          ivHorizontalView = null;
      }

      if (hIvHorizontalView != null) {
          hIvHorizontalView.setOnClickListener(null);
          hIvHorizontalView = null;
      }

      if (ivSearchView != null) {
          ivSearchView.setOnClickListener(null);
          ivSearchView = null;
      }

      if (ivAllredView != null) {
          ivAllredView.setOnClickListener(null);
          ivAllredView = null;
      }

      if (cbCollectionView != null) {
          cbCollectionView.setOnClickListener(null);
          cbCollectionView = null;
      }

      if (indexView != null) {
          indexView.setOnClickListener(null);
          indexView = null;
      }

      if (hTitleView != null) {
          hTitleView.setOnClickListener(null);
          hTitleView = null;
      }

      if (llSearchView != null) {
          llSearchView.setOnClickListener(null);
          llSearchView = null;
      }
  }
}
