/*
 * Holds one long/short ratio update: a channel, a DataBean with a creation time and a ratio, and a
 * ParamsBean with channel, key, t and type. Every field is stored unchecked and read back
 * unchanged.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsTradingRateModel {

    private String channel;
    private DataBean data;
    private ParamsBean params;

    public String getChannel() {
        return channel;
    }

    public DataBean getData() {
        return data;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {

        private String channel;
        private String key;
        private String t;
        /**
         * A primitive, so it reads 0 when never set.
         */
        private int type;

        public String getChannel() {
            return channel;
        }

        public String getKey() {
            return key;
        }

        public String getT() {
            return t;
        }

        public int getType() {
            return type;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The ratio is a boxed Float and can be null, unlike the primitive figures in the price model.
     */
    public static class DataBean {

        /**
         * Kept as text; it is not parsed into a time value here.
         */
        private String createTime;
        /**
         * Public as well as reachable through the setter, so code may assign it directly. A null
         * value means no ratio was given.
         */
        public Float longShortRatio;

        public String getCreateTime() {
            return createTime;
        }

        public Float getLongShortRatio() {
            return longShortRatio;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLongShortRatio(Float longShortRatio) {
            this.longShortRatio = longShortRatio;
        }
    }
}
