/*
 * Serializable holder for string keys mapped to Double series plus a date list. Because dataMap is
 * declared as a HashMap, its setter accepts only that type. Serialization succeeds only if the
 * dateList implementation is itself serializable.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ChainVBalanceModel implements Serializable {
    private HashMap<String,List<Double>> dataMap;
    private List<String> dateList;

    public HashMap<String, List<Double>> getDataMap() {
        return dataMap;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDataMap(HashMap<String, List<Double>> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }
}
