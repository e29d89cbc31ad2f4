/*
 * Holds one symbol's list of target-price entries along with its symbol, logo and exchange name,
 * and extends ApiResult. All four fields are public and, except for exchangeName, also have
 * accessors.
 */
package com.fenlezo.androidapp.app.settings.model;

import api.ApiResult;

import java.util.List;

public class TargetPriceV2ListModel extends ApiResult {

    /**
     * getList returns this same list reference, so changes made through it show up in the model,
     * and it is null until something sets it; check for null before iterating.
     */
    public List<ListBean> list;
    public String symbol;
    public String symbolLogo;
    /**
     * exchangeName has no getter or setter, so it can only be reached through the public field.
     */
    public String exchangeName;


    public List<ListBean> getList() {
        return list;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    /**
     * One target-price entry. The price is held twice, as the double price and as the String
     * priceStr, and nothing here keeps the two consistent, so set both when changing an entry.
     */
    public static class ListBean {
        /**
         * The numeric and boolean fields are primitives, so an absent value reads as 0 or false
         * and cannot be told apart from a real 0 or false.
         */
        public long createTime;
        public int id;
        public double price;
        public String priceStr;
        public boolean status;
        public String symbol;
        public boolean type;
        public long updateTime;
        public int userId;

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public boolean isStatus() {
            return status;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean isType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
