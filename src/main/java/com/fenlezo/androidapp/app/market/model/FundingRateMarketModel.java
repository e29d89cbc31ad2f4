/*
 * Wraps a funding-rate response as code, msg and success fields plus a list of DataBean groups,
 * each holding a name, a logo and its own list of ListBean rows. Data is reached only by nesting:
 * the outer list through getData and each group's rows through getList, with no lookup or sorting
 * done here. Every level stores what it is given, so callers must check success and null lists
 * before walking down.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

/**
 * DataBean and ListBean implement Serializable too, so Java serialization covers data.
 */
public class FundingRateMarketModel implements Serializable {

    /**
     * code is a String, not an int, so comparing it needs equals rather than ==, which compares
     * references.
     */
    private String code;
    private String msg;
    /**
     * success reads false until set, the same value as an explicit false.
     */
    private boolean success;
    /**
     * data is null until setData runs, so a missing list and an empty list are distinct states
     * here.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String logo;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * ListBean repeats symbol and exchange fields on every row, and nothing ties its
         * exchangeName to the enclosing DataBean's name.
         */
        public static class ListBean implements Serializable {

            private String symbol;
            private String symbolLogo;
            private String exchangeName;
            /**
             * rate and predictedRate are Strings, so numeric use needs parsing, and a null or
             * non-numeric value surfaces only at that point.
             */
            private String rate;
            private String predictedRate;
            private int l;
            private String quoteCurrency;
            /**
             * time is a long with no unit fixed by this class.
             */
            private long time;
            private String exchangeLogo;
            /**
             * status is an int code whose values this class does not interpret, and it reads 0
             * until set.
             */
            private int status;

            public String getExchangeLogo() {
                return exchangeLogo;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public int getL() {
                return l;
            }

            public String getPredictedRate() {
                return predictedRate;
            }

            public String getQuoteCurrency() {
                return quoteCurrency;
            }

            public String getRate() {
                return rate;
            }

            public int getStatus() {
                return status;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getSymbolLogo() {
                return symbolLogo;
            }

            public long getTime() {
                return time;
            }

            public void setExchangeLogo(String exchangeLogo) {
                this.exchangeLogo = exchangeLogo;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setL(int l) {
                this.l = l;
            }

            public void setPredictedRate(String predictedRate) {
                this.predictedRate = predictedRate;
            }

            public void setQuoteCurrency(String quoteCurrency) {
                this.quoteCurrency = quoteCurrency;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setSymbolLogo(String symbolLogo) {
                this.symbolLogo = symbolLogo;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
