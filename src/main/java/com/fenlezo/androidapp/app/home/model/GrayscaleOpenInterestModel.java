/*
 * Wraps one response: a code string, a msg string, a success flag and a single DataBean with
 * change figures for one symbol. Callers read isSuccess and then getData. The class itself never
 * derives success from code or checks that data is present.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;

public class GrayscaleOpenInterestModel implements Serializable {

    private String code;
    private String msg;
    /**
     * Defaults to false when never set, so an object built without calling setSuccess reads as
     * unsuccessful.
     */
    private boolean success;
    /**
     * Null until setData is called, even when success is true, so callers must check it before
     * reading its fields.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must also implement Serializable, because serializing the outer object writes this field
     * too. A non-serializable DataBean would make that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private double d30OIChange;
        private double d30PriceChange;
        private double d7OIChange;
        private double d7PriceChange;
        /**
         * oichange has no d7 or d30 prefix, and its accessors keep that lowercase spelling as
         * getOichange and setOichange.
         */
        private double oichange;
        private double priceChange;
        private String symbol;
        private String symbolLogo;

        public double getD30OIChange() {
            return d30OIChange;
        }

        public double getD30PriceChange() {
            return d30PriceChange;
        }

        public double getD7OIChange() {
            return d7OIChange;
        }

        public double getD7PriceChange() {
            return d7PriceChange;
        }

        public double getOichange() {
            return oichange;
        }

        public double getPriceChange() {
            return priceChange;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public void setD30OIChange(double d30OIChange) {
            this.d30OIChange = d30OIChange;
        }

        public void setD30PriceChange(double d30PriceChange) {
            this.d30PriceChange = d30PriceChange;
        }

        public void setD7OIChange(double d7OIChange) {
            this.d7OIChange = d7OIChange;
        }

        public void setD7PriceChange(double d7PriceChange) {
            this.d7PriceChange = d7PriceChange;
        }

        public void setOichange(double oichange) {
            this.oichange = oichange;
        }

        public void setPriceChange(double priceChange) {
            this.priceChange = priceChange;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }
    }
}
