/*
 * Binds GrayscaleActivity's title bar, coin header, charts, two recycler views and statistic text
 * fields to the inflated layout. It wires two click targets: the close control calls
 * onViewClicked, and btn_other calls onBtcOther. Fields looked up as optional come back null when
 * the layout lacks the id, while required ones, mostly the statistic texts, must be present or
 * binding fails. unbind clears every field and detaches both listeners.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class GrayscaleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; unbind nulls it, and a second unbind then throws.
     */
    private GrayscaleActivity target;

    /**
     * The close control, held only when the layout has one, so unbind can clear its listener.
     */
    private View viewTitleClose;
    /**
     * Kept because btn_other has a click handler but no field on the activity, making this the
     * only reference unbind can use.
     */
    private View viewBtnOther;

    @UiThread
    public GrayscaleActivity_ViewBinding(final GrayscaleActivity target, View source) {
        this.target = target;

        View view;
        // Required: binding throws if UpdateTime is absent or not a TextView, so every layout this
        // activity uses must contain it.
        target.UpdateTime = Utils.findRequiredViewAsType(source, R.id.UpdateTime, "field 'UpdateTime'", TextView.class);
        // Optional from here on: each field stays null if its id is not in the layout. Code in the
        // activity that touches ivCoin, the charts or the recycler views must therefore allow for
        // null.
        target.ivCoin = Utils.findOptionalViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
        target.tvCoin = Utils.findOptionalViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.unlockChart = Utils.findOptionalViewAsType(source, R.id.unlockChart, "field 'unlockChart'", AAChartView.class);
        target.grayscaleRecyclerViewLeft = Utils.findOptionalViewAsType(source, R.id.grayscaleRecyclerViewLeft, "field 'grayscaleRecyclerViewLeft'", RecyclerView.class);
        target.tvClassA = Utils.findOptionalViewAsType(source, R.id.tv_class_a, "field 'tvClassA'", TextView.class);
        // The field viewLine is read from the id view_lines and typed as TextView.
        target.viewLine = Utils.findOptionalViewAsType(source, R.id.view_lines, "field 'viewLine'", TextView.class);
        target.iv_other = Utils.findOptionalViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
        target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // Plain findViewById keeps the close control optional; the listener is attached only when
        // the view was found.
        view = source.findViewById(R.id.title_close);
        target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
        if (view != null) {
            viewTitleClose = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
        }
        target.grayscaleRecyclerViewRight = Utils.findOptionalViewAsType(source, R.id.grayscaleRecyclerViewRight, "field 'grayscaleRecyclerViewRight'", RecyclerView.class);
        target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
        target.tvClassB = Utils.findOptionalViewAsType(source, R.id.tv_class_b, "field 'tvClassB'", TextView.class);
        target.tvPremiumRate = Utils.findOptionalViewAsType(source, R.id.tv_premiumRate, "field 'tvPremiumRate'", TextView.class);
        target.aaChartViewTwo = Utils.findOptionalViewAsType(source, R.id.aaChartView_two, "field 'aaChartViewTwo'", AAChartView.class);
        // titleChartA is bound from tv_GrayscaleInvestments_title, not from an id matching its
        // name.
        target.titleChartA = Utils.findOptionalViewAsType(source, R.id.tv_GrayscaleInvestments_title, "field 'titleChartA'", TextView.class);
        target.tvPriceTitle = Utils.findOptionalViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
        // These statistic fields, along with the ll_other container, are required again, so a
        // layout without any one of them fails here.
        target.tv_SharesOutstanding = Utils.findRequiredViewAsType(source, R.id.tv_SharesOutstanding, "field 'tv_SharesOutstanding'", TextView.class);
        target.tv_ExpenseRatio = Utils.findRequiredViewAsType(source, R.id.tv_ExpenseRatio, "field 'tv_ExpenseRatio'", TextView.class);
        target.tv_aum = Utils.findRequiredViewAsType(source, R.id.tv_aum, "field 'tv_aum'", TextView.class);
        target.tv_hAmount = Utils.findRequiredViewAsType(source, R.id.tv_hAmount, "field 'tv_hAmount'", TextView.class);
        target.tv_HChange = Utils.findRequiredViewAsType(source, R.id.tv_HChange, "field 'tv_HChange'", TextView.class);
        target.tv_DChange = Utils.findRequiredViewAsType(source, R.id.tv_DChange, "field 'tv_DChange'", TextView.class);
        target.tv_30DChange = Utils.findRequiredViewAsType(source, R.id.tv_30DChange, "field 'tv_30DChange'", TextView.class);
        target.tv_bitcoinPerShare = Utils.findRequiredViewAsType(source, R.id.tv_bitcoinPerShare, "field 'tv_bitcoinPerShare'", TextView.class);
        target.tv_indexPrice = Utils.findRequiredViewAsType(source, R.id.tv_indexPrice, "field 'tv_indexPrice'", TextView.class);
        target.tv_volume24hr = Utils.findRequiredViewAsType(source, R.id.tv_volume24hr, "field 'tv_volume24hr'", TextView.class);
        target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
        target.tv_premium = Utils.findRequiredViewAsType(source, R.id.tv_premium, "field 'tv_premium'", TextView.class);
        // The three logo images are optional.
        target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
        target.iv_logo2 = Utils.findOptionalViewAsType(source, R.id.iv_logo2, "field 'iv_logo2'", ImageView.class);
        target.iv_logo3 = Utils.findOptionalViewAsType(source, R.id.iv_logo3, "field 'iv_logo3'", ImageView.class);
        // btn_other is required even though no field holds it. The description names only the
        // method, so a missing id reports onBtcOther.
        view = Utils.findRequiredView(source, R.id.btn_other, "method 'onBtcOther'");
        viewBtnOther = view;
        // Taps on btn_other are debounced by the listener and go to onBtcOther, which takes no
        // view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtcOther();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GrayscaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.UpdateTime = null;
        target.ivCoin = null;
        target.tvCoin = null;
        target.unlockChart = null;
        target.grayscaleRecyclerViewLeft = null;
        target.tvClassA = null;
        target.viewLine = null;
        target.iv_other = null;
        target.tvTitleText = null;
        target.titleClose = null;
        target.grayscaleRecyclerViewRight = null;
        target.aaChartView = null;
        target.tvClassB = null;
        target.tvPremiumRate = null;
        target.aaChartViewTwo = null;
        target.titleChartA = null;
        target.tvPriceTitle = null;
        target.tv_SharesOutstanding = null;
        target.tv_ExpenseRatio = null;
        target.tv_aum = null;
        target.tv_hAmount = null;
        target.tv_HChange = null;
        target.tv_DChange = null;
        target.tv_30DChange = null;
        target.tv_bitcoinPerShare = null;
        target.tv_indexPrice = null;
        target.tv_volume24hr = null;
        target.ll_other = null;
        target.tv_premium = null;
        target.iv_logo1 = null;
        target.iv_logo2 = null;
        target.iv_logo3 = null;

        // Checked because the close control may not have been found.
        if (viewTitleClose != null) {
            viewTitleClose.setOnClickListener(null);
            viewTitleClose = null;
        }
        // No check here: the required lookup guaranteed that btn_other was found.
        viewBtnOther.setOnClickListener(null);
        viewBtnOther = null;
    }
}
