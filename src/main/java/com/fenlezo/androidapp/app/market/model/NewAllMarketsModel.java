/*
 * Holds one page of AllMarketsModel rows in list, with a total count beside them; total reads 0
 * and list null when not supplied.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of all markets.
 */
public class NewAllMarketsModel implements Serializable {
    private int total;
    private List<AllMarketsModel> list;

    public int getTotal() {
        return total;
    }

    public List<AllMarketsModel> getList() {
        return list;
    }
}
