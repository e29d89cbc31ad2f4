/*
 * View callback that receives a list of SignalSellModel entries through setSignalSells.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.SignalSellModel;

import base.BaseView;

import java.util.List;

public interface SignalSellView extends BaseView {

    void setSignalSells(List<SignalSellModel> result);
}
