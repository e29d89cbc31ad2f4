package contract;

import com.fenlezo.androidapp.app.data.model.PriceChangeHistoryModel;

import base.BaseView;

/**
 * Price-change history; fed by both LiquidationDataPresenter and ChartDataPresenter.
 */
public interface ChangeHistoryView extends BaseView {
    void onPriceChangeHistory(PriceChangeHistoryModel model);
}
