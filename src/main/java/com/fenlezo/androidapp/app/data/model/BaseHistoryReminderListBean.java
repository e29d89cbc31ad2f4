/*
 * Holds one history reminder record as a Serializable bean with plain accessors, plus two getters
 * that turn coded ints into display text. getSide maps the side code to a localized buy or sell
 * string through the application context. getType maps the type code to a fixed Chinese
 * contract-period label.
 */
package com.fenlezo.androidapp.app.data.model;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.io.Serializable;

public class BaseHistoryReminderListBean implements Serializable {

    private String createTime;
    private int dataType;
    private String exchangeName;
    private int id;
    private String lang;
    private String originalSymbol;
    private double price;
    private String quoteCurrency;
    private String remark;
    private int side;
    private String symbol;
    private String url;
    private double volUsd;
    /**
     * Unlike the other fields, type is public, so it can be set directly as well as through
     * setType. getType reads whatever value is there.
     */
    public int type;
    private String updateTime;
    private String title;

    public String getCreateTime() {
        return createTime;
    }

    public int getDataType() {
        return dataType;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getOriginalSymbol() {
        return originalSymbol;
    }

    public double getPrice() {
        return price;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns text, not the stored int. A side of 1 gives the sell string; every other value,
     * including the default 0, gives the buy string.
     */
    public String getSide() {
        return side == 1 ? getString(R.string.sell) : getString(R.string.buy);
    }

    /**
     * Relies on the static MyApplication.appContext, so getSide cannot work before the application
     * has set that context.
     */
    public String getString(int id2) {
        return MyApplication.appContext.getString(id2);
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Codes 1 to 5 map to perpetual, current week, next week, quarter and next quarter labels; for
     * example, type 4 returns 季度. These labels are hard-coded, unlike getSide, which reads string
     * resources.
     */
    public String getType() {
        switch (type) {
            case 1:
                return "永续";
            case 2:
                return "当周";
            case 3:
                return "次周";
            case 4:
                return "季度";

            case 5:
                return "次季度";

        }
        // Any code outside 1 to 5, including the default 0, gives an empty string rather than
        // null.
        return "";
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public double getVolUsd() {
        return volUsd;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores the raw code. getSide returns only its text form, so no getter returns the side as an
     * int.
     */
    public void setSide(int side) {
        this.side = side;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }
}
