/*
 * View callback that receives a list of CuFundingRateModel entries through its only setter,
 * setFundingRates.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.CuFundingRateModel;

import base.BaseView;

import java.util.List;

public interface CuFundingRateView extends BaseView {

    void setFundingRates(List<CuFundingRateModel> result);
}
