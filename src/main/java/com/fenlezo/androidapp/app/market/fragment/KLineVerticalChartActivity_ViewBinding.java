/*
 * Connects a KLineVerticalChartActivity to the views of its layout. The constructor fills each of
 * the activity's view fields from the source view and, for nine views, attaches a click listener
 * that forwards to one of the activity's handler methods. Every lookup is optional, so an id
 * missing from the current layout leaves its field null and skips its listener. The View fields of
 * this class remember which views got listeners. unbind then nulls every activity field and
 * detaches those listeners, and it may be called only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.MyKlineScrollView;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class KLineVerticalChartActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private KLineVerticalChartActivity target;

  /**
   * Each of these fields keeps the exact view a listener was set on, or stays null when the id was
   * absent, so unbind removes only the listeners it added.
   */
  private View moreView;

  private View ivHorizontalView;

  private View hIvHorizontalView;

  private View ivSearchView;

  private View ivFinishView;

  private View cbCollectionView;

  private View indexView;

  private View hTitleView;

  private View llSearchView;

  /**
   * Runs on the UI thread. Each optional lookup returns null for an absent id, but throws an
   * IllegalStateException naming the field when the view has another type.
   */
  @UiThread
  public KLineVerticalChartActivity_ViewBinding(KLineVerticalChartActivity target, View source) {
    this.target = target;

    target.kLineChartView = Utils.findOptionalViewAsType(source, R.id.kLineChartView, "field 'kLineChartView'", KLineChartView.class);
    target.kLineChartViewSub = Utils.findOptionalViewAsType(source, R.id.kLineChartViewSub, "field 'kLineChartViewSub'", KLineChartView.class);
    target.ivExLogo = Utils.findOptionalViewAsType(source, R.id.iv_ex_logo, "field 'ivExLogo'", ImageView.class);
    target.oneW = Utils.findOptionalViewAsType(source, R.id.h_oneW, "field 'oneW'", RadioButton.class);
    // view holds the raw lookup for each id that gets a listener, so the field and the listener
    // refer to the same object.
    View view;
    view = source.findViewById(R.id.more);
    // castView only checks the type; a null view passes through as null, which is why the listener
    // step needs its own null check.
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    if (view != null) {
      moreView = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset posted to the
      // main thread runs, so clicks delivered back to back before that reset reach onMore only
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The anonymous listener captures the constructor's target parameter, not the field, so
          // it keeps the activity reachable until unbind detaches it.
          target.onMore();
        }
      });
    }
    // divLine and divLine2 use plain findViewById with no type check, so any view type is accepted
    // and a missing id gives null.
    target.divLine = source.findViewById(R.id.div_line);
    target.divLine2 = source.findViewById(R.id.div_line_2);
    // These RadioButtons and the hrgTime RadioGroup are all optional; activity code that reads
    // them must allow for null when the layout lacks them.
    target.tvfiveM = Utils.findOptionalViewAsType(source, R.id.h_fiveM, "field 'tvfiveM'", RadioButton.class);
    target.tvThirtyM = Utils.findOptionalViewAsType(source, R.id.h_thirtyM, "field 'tvThirtyM'", RadioButton.class);
    target.honeM = Utils.findOptionalViewAsType(source, R.id.h_oneM, "field 'honeM'", RadioButton.class);
    target.hfifteenM = Utils.findOptionalViewAsType(source, R.id.h_fifteenM, "field 'hfifteenM'", RadioButton.class);
    target.hOneH = Utils.findOptionalViewAsType(source, R.id.h_OneH, "field 'hOneH'", RadioButton.class);
    target.honeD = Utils.findOptionalViewAsType(source, R.id.h_oneD, "field 'honeD'", RadioButton.class);
    target.hrgTime = Utils.findOptionalViewAsType(source, R.id.h_rgTime, "field 'hrgTime'", RadioGroup.class);
    target.hTwelveH = Utils.findOptionalViewAsType(source, R.id.h_TwelveH, "field 'hTwelveH'", RadioButton.class);
    target.ivBybtIcon = Utils.findOptionalViewAsType(source, R.id.iv_bybt_icon, "field 'ivBybtIcon'", ImageView.class);
    // tvPrice and tvPrices are distinct ids and distinct fields despite their similar names.
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrices = Utils.findOptionalViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.high = Utils.findOptionalViewAsType(source, R.id.high, "field 'high'", TextView.class);
    target.low = Utils.findOptionalViewAsType(source, R.id.low, "field 'low'", TextView.class);
    target.vol = Utils.findOptionalViewAsType(source, R.id.vol, "field 'vol'", TextView.class);
    target.amount = Utils.findOptionalViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tvRange = Utils.findOptionalViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    // iv_Horizontal and h_iv_Horizontal are bound independently with different callbacks,
    // onViewClicked and onHViewClicked, and either or both may be absent.
    view = source.findViewById(R.id.iv_Horizontal);
    target.ivHorizontal = Utils.castView(view, R.id.iv_Horizontal, "field 'ivHorizontal'", ImageView.class);
    if (view != null) {
      ivHorizontalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }
    view = source.findViewById(R.id.h_iv_Horizontal);
    target.h_ivHorizontal = Utils.castView(view, R.id.h_iv_Horizontal, "field 'h_ivHorizontal'", ImageView.class);
    if (view != null) {
      hIvHorizontalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHViewClicked();
        }
      });
    }
    // The tab strip, the pager and the scroll views get no listeners from this binding.
    target.klineTab = Utils.findOptionalViewAsType(source, R.id.kline_Tab, "field 'klineTab'", SlidingTabLayout.class);
    target.klinePager = Utils.findOptionalViewAsType(source, R.id.klinePager, "field 'klinePager'", NoScrollViewPager.class);
    target.subScrollView = Utils.findOptionalViewAsType(source, R.id.subScrollView, "field 'subScrollView'", MyKlineScrollView.class);
    target.nestedScrollView = Utils.findOptionalViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // titleTexts comes from tv_title, while the ll_search container bound at the end forwards its
    // clicks to ontvTitle.
    target.titleTexts = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTexts'", TextView.class);
    view = source.findViewById(R.id.iv_search);
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    if (view != null) {
      ivSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIvSearch();
        }
      });
    }
    view = source.findViewById(R.id.iv_finish);
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    if (view != null) {
      ivFinishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIvFinish();
        }
      });
    }
    view = source.findViewById(R.id.cb_collection);
    // A CheckBox toggles its own checked state before calling its click listener, so
    // onCbCollection sees the new state.
    target.cbCollection = Utils.castView(view, R.id.cb_collection, "field 'cbCollection'", CheckBox.class);
    if (view != null) {
      cbCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCbCollection();
        }
      });
    }
    target.viewKlineHead = Utils.findOptionalViewAsType(source, R.id.head_include, "field 'viewKlineHead'", LinearLayout.class);
    view = source.findViewById(R.id.index);
    target.index = Utils.castView(view, R.id.index, "field 'index'", TextView.class);
    if (view != null) {
      indexView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIndex();
        }
      });
    }
    target.mainScrollView = Utils.findOptionalViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", MyKlineScrollView.class);
    // h_title forwards to onh_title, which is a separate handler from the one used for ll_search
    // below.
    view = source.findViewById(R.id.h_title);
    target.hTitle = Utils.castView(view, R.id.h_title, "field 'hTitle'", TextView.class);
    if (view != null) {
      hTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onh_title();
        }
      });
    }
    target.hTvRange = Utils.findOptionalViewAsType(source, R.id.h_tv_range, "field 'hTvRange'", TextView.class);
    target.hTvPrice = Utils.findOptionalViewAsType(source, R.id.h_tv_price, "field 'hTvPrice'", TextView.class);
    // horizontal_layout and title_group are taken as plain ViewGroup, so any container type in the
    // layout satisfies the cast.
    target.horizontal_layout = Utils.findOptionalViewAsType(source, R.id.horizontal_layout, "field 'horizontal_layout'", ViewGroup.class);
    // hIndexGroup is a ConstraintLayout Group, which shows or hides all of its referenced views
    // together when its visibility changes.
    target.hIndexGroup = Utils.findOptionalViewAsType(source, R.id.h_index_group, "field 'hIndexGroup'", Group.class);
    target.hrgIndexs = Utils.findOptionalViewAsType(source, R.id.h_rgIndexs, "field 'hrgIndexs'", RadioGroup.class);
    // These four RadioButtons are bound without listeners from this binding.
    target.rb_ma = Utils.findOptionalViewAsType(source, R.id.rb_ma, "field 'rb_ma'", RadioButton.class);
    target.rb_ema = Utils.findOptionalViewAsType(source, R.id.rb_ema, "field 'rb_ema'", RadioButton.class);
    target.rb_boll = Utils.findOptionalViewAsType(source, R.id.rb_boll, "field 'rb_boll'", RadioButton.class);
    target.rb_MainHide = Utils.findOptionalViewAsType(source, R.id.rb_MainHide, "field 'rb_MainHide'", RadioButton.class);
    target.title_group = Utils.findOptionalViewAsType(source, R.id.title_group, "field 'title_group'", ViewGroup.class);
    target.hLine = Utils.findOptionalViewAsType(source, R.id.h_Line, "field 'hLine'", RadioButton.class);
    target.hThreeM = Utils.findOptionalViewAsType(source, R.id.h_threeM, "field 'hThreeM'", RadioButton.class);
    target.hTwoH = Utils.findOptionalViewAsType(source, R.id.h_TwoH, "field 'hTwoH'", RadioButton.class);
    target.hFourH = Utils.findOptionalViewAsType(source, R.id.h_FourH, "field 'hFourH'", RadioButton.class);
    target.hSixH = Utils.findOptionalViewAsType(source, R.id.h_SixH, "field 'hSixH'", RadioButton.class);
    target.hEightH = Utils.findOptionalViewAsType(source, R.id.h_eightH, "field 'hEightH'", RadioButton.class);
    target.tvTitleType = Utils.findOptionalViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    // The loading, refresh and error views are optional like the rest, so a layout without them
    // leaves these fields null.
    target.adapterLoadingProgressbar = Utils.findOptionalViewAsType(source, R.id.adapter_loading_progressbar, "field 'adapterLoadingProgressbar'", ProgressBar.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivKlineError = Utils.findOptionalViewAsType(source, R.id.iv_kline_error, "field 'ivKlineError'", ImageView.class);
    target.llKlineError = Utils.findOptionalViewAsType(source, R.id.ll_kline_error, "field 'llKlineError'", LinearLayout.class);
    target.text1 = Utils.findOptionalViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The fully qualified R is the same class as the imported one, so this id resolves exactly
    // like the others.
    target.text2 = Utils.findOptionalViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.text2, "field 'text2'", TextView.class);
    // text3 is filled from the text4 id, not from a text3 id; renaming either side must keep this
    // pairing.
    target.text3 = Utils.findOptionalViewAsType(source, R.id.text4, "field 'text3'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.rv_time, "field 'recyclerView'", RecyclerView.class);
    // ll_search has no activity field. llSearchView is the only reference to it, kept so that
    // unbind can detach the ontvTitle listener.
    view = source.findViewById(R.id.ll_search);
    if (view != null) {
      llSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ontvTitle();
        }
      });
    }
  }

  /**
   * Reverses the constructor: it nulls every view field on the activity, then detaches the nine
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    KLineVerticalChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a second call hits the check above and throws
    // instead of nulling the fields again.
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to the old layout.
    target.kLineChartView = null;
    target.kLineChartViewSub = null;
    target.ivExLogo = null;
    target.oneW = null;
    target.more = null;
    target.divLine = null;
    target.divLine2 = null;
    target.tvfiveM = null;
    target.tvThirtyM = null;
    target.honeM = null;
    target.hfifteenM = null;
    target.hOneH = null;
    target.honeD = null;
    target.hrgTime = null;
    target.hTwelveH = null;
    target.ivBybtIcon = null;
    target.tvPrice = null;
    target.tvPrices = null;
    target.high = null;
    target.low = null;
    target.vol = null;
    target.amount = null;
    target.tvRange = null;
    target.ivHorizontal = null;
    target.h_ivHorizontal = null;
    target.klineTab = null;
    target.klinePager = null;
    target.subScrollView = null;
    target.nestedScrollView = null;
    target.titleTexts = null;
    target.ivSearch = null;
    target.ivFinish = null;
    target.cbCollection = null;
    target.viewKlineHead = null;
    target.index = null;
    target.mainScrollView = null;
    target.hTitle = null;
    target.hTvRange = null;
    target.hTvPrice = null;
    target.horizontal_layout = null;
    target.hIndexGroup = null;
    target.hrgIndexs = null;
    target.rb_ma = null;
    target.rb_ema = null;
    target.rb_boll = null;
    target.rb_MainHide = null;
    target.title_group = null;
    target.hLine = null;
    target.hThreeM = null;
    target.hTwoH = null;
    target.hFourH = null;
    target.hSixH = null;
    target.hEightH = null;
    target.tvTitleType = null;
    target.adapterLoadingProgressbar = null;
    target.refreshLayout = null;
    target.ivKlineError = null;
    target.llKlineError = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.recyclerView = null;

    // Each listener captured the activity, so it is removed from its view and the saved reference
    // is dropped. Views that were absent were never stored and are skipped.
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
    if (ivFinishView != null) {
      ivFinishView.setOnClickListener(null);
      ivFinishView = null;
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
    // llSearchView is handled the same way, even though the activity never held a field for that
    // view.
    if (llSearchView != null) {
      llSearchView.setOnClickListener(null);
      llSearchView = null;
    }
  }
}
