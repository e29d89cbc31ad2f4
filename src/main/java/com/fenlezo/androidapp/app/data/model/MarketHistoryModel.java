/*
 * Groups a list of BaseHistoryReminderListBean entries under one long date value, with plain
 * getters and setters and no conversion of either field.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 提醒记录
 */
public class MarketHistoryModel implements Serializable {

    private long date;
    private List<BaseHistoryReminderListBean> list;

    public long getDate() {
        return date;
    }

    public List<BaseHistoryReminderListBean> getList() {
        return list;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setList(List<BaseHistoryReminderListBean> list) {
        this.list = list;
    }

}
