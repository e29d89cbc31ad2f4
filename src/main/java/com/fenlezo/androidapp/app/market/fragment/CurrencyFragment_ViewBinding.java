/*
 * Connects CurrencyFragment's fields to views found by id in its inflated layout and routes five
 * views' clicks to the fragment's handler methods. The constructor checks each view's type, stores
 * it in the fragment and keeps each clickable view in a local field. unbind clears the fragment's
 * fields, then detaches those listeners through the kept views. Construction must come first, and
 * unbind may run only once, since a second call throws.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.CoinSortSelectButton;
import com.fenlezo.androidapp.utils.CurrencySelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class CurrencyFragment_ViewBinding implements Unbinder {
  private CurrencyFragment target;

  /**
   * The five View fields exist only so unbind can reach the clickable views and clear their
   * listeners after the fragment's own fields are nulled.
   */
  private View viewCbCollection;

  private View viewCbSort;

  private View viewTvAll;

  private View viewTvExchange;

  private View viewTvSortOrder;

  @UiThread
  public CurrencyFragment_ViewBinding(final CurrencyFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing cb_collection view
    // reports both in the thrown error.
    view = Utils.findRequiredView(source, R.id.cb_collection, "field 'cbCollection' and method 'onCbCollection'");
    // castView reuses the view already found and throws if it is not a CheckBox, rather than
    // searching the layout a second time.
    target.cbCollection = Utils.castView(view, R.id.cb_collection, "field 'cbCollection'", CheckBox.class);
    viewCbCollection = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has been posted, so a fast double tap runs onCbCollection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCbCollection();
      }
    });
    target.lltext = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'lltext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_sort, "field 'cbSort' and method 'onCbSort'");
    // CoinSortSelectButton is an app type; the cast fails if the layout's cb_sort view is not one.
    target.cbSort = Utils.castView(view, R.id.cb_sort, "field 'cbSort'", CoinSortSelectButton.class);
    viewCbSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCbSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onTvAll'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CurrencySelectButton.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Exchange, "field 'tvExchange' and method 'onTvExchange'");
    target.tvExchange = Utils.castView(view, R.id.tv_Exchange, "field 'tvExchange'", CurrencySelectButton.class);
    viewTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExchange();
      }
    });
    target.currencyRecyclerView = Utils.findRequiredViewAsType(source, R.id.currencyRecyclerView, "field 'currencyRecyclerView'", RecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendCoinRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_order, "field 'tvSortOrder' and method 'onTvSortOrder'");
    target.tvSortOrder = Utils.castView(view, R.id.tv_sort_order, "field 'tvSortOrder'", CurrencySelectButton.class);
    viewTvSortOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSortOrder();
      }
    });
    // viewIn is kept as a plain View, so no type check is done.
    target.viewIn = Utils.findRequiredView(source, R.id.view_in, "field 'viewIn'");
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These two fields keep their underscore names as the fragment declares them; only the error
    // message text depends on the quoted name.
    target.tv_title_sub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
    target.tv_priceChg = Utils.findRequiredViewAsType(source, R.id.tv_priceChg, "field 'tv_priceChg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyFragment target = this.target;
    // A second unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, but the clickable views stay reachable through this object's own
    // fields for the listener cleanup below.
    target.cbCollection = null;
    target.lltext = null;
    target.cbSort = null;
    target.tvAll = null;
    target.tvExchange = null;
    target.currencyRecyclerView = null;
    target.recommendRecyclerView = null;
    target.tvSortOrder = null;
    target.viewIn = null;
    target.llCollection = null;
    target.refreshLayout = null;
    target.tv_title_sub = null;
    target.tv_priceChg = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous listener.
    // Dropping the kept view afterwards lets this binding release the layout as well.
    viewCbCollection.setOnClickListener(null);
    viewCbCollection = null;
    viewCbSort.setOnClickListener(null);
    viewCbSort = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewTvSortOrder.setOnClickListener(null);
    viewTvSortOrder = null;
  }
}
