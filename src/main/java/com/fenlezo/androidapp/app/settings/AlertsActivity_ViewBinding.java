/*
 * Connects AlertsActivity to its layout. It looks up eleven row views in the source view, stores
 * nine of them in the activity's fields and sends every tap to AlertsActivity.onViewClicked. Each
 * row found is kept in a private field so unbind can detach its listener. After unbind, the
 * activity's row fields are null, and a second unbind throws.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class AlertsActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, which is how a repeated unbind is detected.
     */
    private AlertsActivity target;

    /**
     * Holds each view that received a listener, so unbind can remove exactly those listeners. Each
     * stays null when its id was not found.
     */
    private View rsiView;
    private View importantPriceView;
    private View targetPriceView;
    private View priceRangesView;
    private View fundingRatesView;
    private View positionChangeView;
    private View exchangeAnnounmentView;
    private View otherAlertsView;
    private View wholePriceView;
    private View longsVsShortsView;
    private View largeLiquidationView;

    @UiThread
    public AlertsActivity_ViewBinding(final AlertsActivity target, View source) {
        this.target = target;

        View view;
        // findViewById returns null for an id missing from the layout instead of throwing. The
        // quoted description only appears in error text, for example when castView finds a view of
        // the wrong type.
        view = source.findViewById(R.id.tv_RSI);
        target.tv_RSI = Utils.castView(view, R.id.tv_RSI, "field 'tv_RSI'", CommonValueItemView.class);
        if (view != null) {
            rsiView = view;
            // DebouncingOnClickListener drops a further click that arrives before it re-enables
            // itself on the main thread. onViewClicked then applies its own per-id throttle on top
            // of this.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_ImportantPrice);
        target.tv_ImportantPrice = Utils.castView(view, R.id.tv_ImportantPrice, "field 'tv_ImportantPrice'", CommonValueItemView.class);
        if (view != null) {
            importantPriceView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_TargetPrice);
        target.tvTargetPrice = Utils.castView(view, R.id.tv_TargetPrice, "field 'tvTargetPrice'", CommonValueItemView.class);
        if (view != null) {
            targetPriceView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_PriceRanges);
        target.tvPriceRanges = Utils.castView(view, R.id.tv_PriceRanges, "field 'tvPriceRanges'", CommonValueItemView.class);
        if (view != null) {
            priceRangesView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_FundingRates);
        target.tvFundingRates = Utils.castView(view, R.id.tv_FundingRates, "field 'tvFundingRates'", CommonValueItemView.class);
        if (view != null) {
            fundingRatesView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_Position_change);
        target.tv_PositionChange = Utils.castView(view, R.id.tv_Position_change, "field 'tv_PositionChange'", CommonValueItemView.class);
        if (view != null) {
            positionChangeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_ExchangeAnnounment);
        target.tvExchangeAnnounment = Utils.castView(view, R.id.tv_ExchangeAnnounment, "field 'tvExchangeAnnounment'", CommonValueItemView.class);
        if (view != null) {
            exchangeAnnounmentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_OtherAlerts);
        target.tvOtherAlerts = Utils.castView(view, R.id.tv_OtherAlerts, "field 'tvOtherAlerts'", CommonValueItemView.class);
        if (view != null) {
            otherAlertsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_WholePrice);
        target.tv_WholePrice = Utils.castView(view, R.id.tv_WholePrice, "field 'tv_WholePrice'", CommonValueItemView.class);
        if (view != null) {
            wholePriceView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        // This row and the large-liquidation row have no field on the activity, so they are not
        // cast or stored. They only get the click route.
        view = source.findViewById(R.id.tv_LongsVSShorts);
        if (view != null) {
            longsVsShortsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_LargeLiquidation);
        if (view != null) {
            largeLiquidationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertsActivity target = this.target;
        // Copying target to a local and nulling the field first makes a second call fail fast with
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references to the rows so that nothing keeps them alive through
        // the activity.
        target.tv_RSI = null;
        target.tv_ImportantPrice = null;
        target.tvTargetPrice = null;
        target.tvPriceRanges = null;
        target.tvFundingRates = null;
        target.tv_PositionChange = null;
        target.tvExchangeAnnounment = null;
        target.tvOtherAlerts = null;
        target.tv_WholePrice = null;

        // Each listener captures the activity. Removing the listeners drops the reference from
        // each row back to the activity.
        if (rsiView != null) {
            rsiView.setOnClickListener(null);
            rsiView = null;
        }
        if (importantPriceView != null) {
            importantPriceView.setOnClickListener(null);
            importantPriceView = null;
        }
        if (targetPriceView != null) {
            targetPriceView.setOnClickListener(null);
            targetPriceView = null;
        }
        if (priceRangesView != null) {
            priceRangesView.setOnClickListener(null);
            priceRangesView = null;
        }
        if (fundingRatesView != null) {
            fundingRatesView.setOnClickListener(null);
            fundingRatesView = null;
        }
        if (positionChangeView != null) {
            positionChangeView.setOnClickListener(null);
            positionChangeView = null;
        }
        if (exchangeAnnounmentView != null) {
            exchangeAnnounmentView.setOnClickListener(null);
            exchangeAnnounmentView = null;
        }
        if (otherAlertsView != null) {
            otherAlertsView.setOnClickListener(null);
            otherAlertsView = null;
        }
        if (wholePriceView != null) {
            wholePriceView.setOnClickListener(null);
            wholePriceView = null;
        }
        if (longsVsShortsView != null) {
            longsVsShortsView.setOnClickListener(null);
            longsVsShortsView = null;
        }
        if (largeLiquidationView != null) {
            largeLiquidationView.setOnClickListener(null);
            largeLiquidationView = null;
        }
    }
}
