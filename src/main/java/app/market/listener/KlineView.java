/*
 * View callback for a KlineQuotationModel, a KlineCoinTickersModel list and twenty-six row-table
 * setters, setKlineRows03 through setKlineRows28. Every row setter takes a list of rows, each row
 * a list of String cells. An implementer that is not abstract must define all of them.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineQuotationModel;

import base.BaseView;

import java.util.List;

public interface KlineView extends BaseView {

    void setKlineQuotation(KlineQuotationModel model);

    void setKlineCoinTickers2(List<KlineCoinTickersModel> models);

    /**
     * Only the numeric suffix tells these setters apart. They are declared from 08 to 28 and then
     * 03 to 07, which has no effect because the order of interface methods does not matter.
     */
    void setKlineRows08(List<List<String>> list);

    void setKlineRows09(List<List<String>> list);

    void setKlineRows10(List<List<String>> list);

    void setKlineRows11(List<List<String>> list);

    void setKlineRows12(List<List<String>> list);

    void setKlineRows13(List<List<String>> list);

    void setKlineRows14(List<List<String>> list);

    void setKlineRows15(List<List<String>> list);

    void setKlineRows16(List<List<String>> list);

    void setKlineRows17(List<List<String>> list);

    void setKlineRows18(List<List<String>> list);

    void setKlineRows19(List<List<String>> list);

    void setKlineRows20(List<List<String>> list);

    void setKlineRows21(List<List<String>> list);

    void setKlineRows22(List<List<String>> list);

    void setKlineRows23(List<List<String>> list);

    void setKlineRows24(List<List<String>> list);

    void setKlineRows25(List<List<String>> list);

    void setKlineRows26(List<List<String>> list);

    void setKlineRows27(List<List<String>> list);

    void setKlineRows28(List<List<String>> list);

    void setKlineRows03(List<List<String>> list);

    void setKlineRows04(List<List<String>> list);

    void setKlineRows05(List<List<String>> list);

    void setKlineRows06(List<List<String>> list);

    void setKlineRows07(List<List<String>> list);
}
