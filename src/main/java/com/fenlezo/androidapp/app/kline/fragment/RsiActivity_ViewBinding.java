/*
 * Connects RsiActivity to the views of its layout. The constructor looks each view up by id and
 * stores it in the matching activity field. For the refresh, close and period selector views it
 * also attaches click listeners that call onViewRefresh, onViewClose and onViewClicked. unbind
 * undoes all of this, clearing the fields and listeners, and may run only once.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class RsiActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private RsiActivity target;

    /**
     * Views that received listeners are kept so unbind can detach them; each stays null if its
     * view was not found.
     */
    private View refreshView;

    private View periodSelectView;

    private View closeView;

    /**
     * The optional lookups leave a field null when the layout lacks the id, and listeners are
     * attached only when findViewById found the view.
     */
    @UiThread
    public RsiActivity_ViewBinding(RsiActivity activity, View view) {
        this.target = activity;
        activity.iv_logo1 = Utils.findOptionalViewAsType(view, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
        View view1 = view.findViewById(R.id.iv_refresh);
        activity.iv_refresh = Utils.castView(view1, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        if (view1 != null) {
            this.refreshView = view1;
            // The debouncing listener collapses rapid repeated taps into one call.
            view1.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View param1View) {
                    activity.onViewRefresh();
                }
            });
        }
        activity.aaChartView = Utils.findOptionalViewAsType(view, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
        activity.ProgressBar1 = Utils.findOptionalViewAsType(view, R.id.pb1, "field 'ProgressBar1'", ProgressBar.class);
        activity.tvTitleText = Utils.findOptionalViewAsType(view, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        activity.tv_avgRsi = Utils.findOptionalViewAsType(view, R.id.tv_avgRsi, "field 'tv_avgRsi'", TextView.class);
        View view2 = view.findViewById(R.id.title_close);
        activity.titleClose = Utils.castView(view2, R.id.title_close, "field 'titleClose'", TextView.class);
        if (view2 != null) {
            this.closeView = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View param1View) {
                    activity.onViewClose();
                }
            });
        }
        View view3 = view.findViewById(R.id.tv_exchange_selet);
        activity.tvExchangeSelet = Utils.castView(view3, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
        if (view3 != null) {
            this.periodSelectView = view3;
            view3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View param1View) {
                    activity.onViewClicked();
                }
            });
        }
    }

    /**
     * Clears every bound field and removes each attached listener, so the views no longer point
     * back to the activity. A second call throws IllegalStateException because target is already
     * null.
     */
    @CallSuper
    @Override
    public void unbind() {
        RsiActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.iv_logo1 = null;
            activity.iv_refresh = null;
            activity.aaChartView = null;
            activity.ProgressBar1 = null;
            activity.tvTitleText = null;
            activity.tv_avgRsi = null;
            activity.titleClose = null;
            activity.tvExchangeSelet = null;
            View view = this.refreshView;
            if (view != null) {
                view.setOnClickListener(null);
                this.refreshView = null;
            }
            view = this.closeView;
            if (view != null) {
                view.setOnClickListener(null);
                this.closeView = null;
            }
            view = this.periodSelectView;
            if (view != null) {
                view.setOnClickListener(null);
                this.periodSelectView = null;
            }
            return;

        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
