package com.fenlezo.androidapp.app.data.model;

import java.util.List;
import java.util.Map;

/**
 * Price change history of one coin: each key (a year, or year-month) maps to its rows of changes.
 * The reply is not wrapped in ApiResult.
 */
public class PriceChangeHistoryModel {

    private Map<String, List<BtcHistoryModel>> data;

    public Map<String, List<BtcHistoryModel>> getData() {
        return data;
    }

    public void setData(Map<String, List<BtcHistoryModel>> data) {
        this.data = data;
    }
}
