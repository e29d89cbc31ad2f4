/*
 * Holds one record as a channel String, a ParamsBean of four Strings (channel, rateType, key, t)
 * and a DataBean of a String createTime and a float fundingRate. Accessors only read and assign,
 * and params and data stay null until set.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsFundingRateModel {

    private String channel;
    private ParamsBean params;
    private DataBean data;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class ParamsBean {

        private String channel;
        private String rateType;
        private String key;
        private String t;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getRateType() {
            return rateType;
        }

        public void setRateType(String rateType) {
            this.rateType = rateType;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    public static class DataBean {

        /**
         * createTime is a String here, unlike the long createTime in WsCoinLiqKlineModel, so
         * callers must parse it before comparing times.
         */
        private String createTime;
        /**
         * fundingRate is public and can be set directly as well as through setFundingRate; as a
         * float it keeps about seven significant digits and defaults to 0.0.
         */
        public float fundingRate;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public float getFundingRate() {
            return fundingRate;
        }

        public void setFundingRate(float fundingRate) {
            this.fundingRate = fundingRate;
        }
    }
}
