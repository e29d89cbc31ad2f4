/*
 * View callback that is handed a single InterestArbitrageModel through setInterestArbitrage.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.InterestArbitrageModel;

import base.BaseView;

public interface InterestArbitrageView extends BaseView {

    void setInterestArbitrage(InterestArbitrageModel model);
}
