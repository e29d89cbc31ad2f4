/*
 * View callbacks for three list payloads, KlineExListModel, KlineExTickersModel and
 * KlineCoinTickersModel, each passed as a plain list with no ApiResult wrapper.
 */
package app.view;

import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineExListModel;
import com.fenlezo.androidapp.app.market.model.KlineExTickersModel;

import java.util.List;

import base.BaseView;

public interface KlineExView extends BaseView {

    void showKlineExList(List<KlineExListModel> list);

    void showKlineExTickers(List<KlineExTickersModel> list);

    void showKlineCoinTickerList(List<KlineCoinTickersModel> list);
}
