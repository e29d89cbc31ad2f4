/*
 * View callback that receives one BtcVolatilityModel through setBtcVolatility.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.BtcVolatilityModel;

import base.BaseView;

public interface BtcVolatilityView extends BaseView {

    void setBtcVolatility(BtcVolatilityModel result);
}
