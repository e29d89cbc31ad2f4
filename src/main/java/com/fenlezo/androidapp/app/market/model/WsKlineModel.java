/*
 * Holds one candle-style message: an outer channel, params with channel, key and a string t, and a
 * data object of mostly single-letter values. DataBean fields are public, so code can read them
 * directly or through getters. Both routes give the same result, since each getter returns its
 * field unchanged.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsKlineModel {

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
        /**
         * A String here, while DataBean.t is a long. The two share a name but have distinct types,
         * and no conversion links them.
         */
        private String t;

        public String getChannel() {
            return channel;
        }

        public String getKey() {
            return key;
        }

        public String getT() {
            return t;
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
    }

    /**
     * Numeric fields are float, which keeps about seven significant digits. A whole number like
     * 16777217 is stored as 16777216, so large values lose their last digits.
     */
    public static class DataBean {
        public String s;
        public int bn;
        public float bq;
        public float bv;
        public String c;
        public float h;
        public float l;
        public int n;
        public float o;
        public float q;

        public int getBn() {
            return bn;
        }

        public float getBq() {
            return bq;
        }

        public float getBv() {
            return bv;
        }

        public String getC() {
            return c;
        }

        public float getH() {
            return h;
        }

        public float getL() {
            return l;
        }

        public int getN() {
            return n;
        }

        public float getO() {
            return o;
        }

        public float getQ() {
            return q;
        }

        public String getS() {
            return s;
        }

        /**
         * Reads field t, which is declared further down. Java lets a member be used before its
         * declaration in the class body.
         */
        public long getT() {
            return t;
        }

        public float getV() {
            return v;
        }

        /**
         * Declared after the getters, yet still zero-initialised with the other fields when an
         * instance is made.
         */
        public long t;
        public float v;

        public void setBn(int bn) {
            this.bn = bn;
        }

        public void setBq(float bq) {
            this.bq = bq;
        }

        public void setBv(float bv) {
            this.bv = bv;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setH(float h) {
            this.h = h;
        }

        public void setL(float l) {
            this.l = l;
        }

        public void setN(int n) {
            this.n = n;
        }

        public void setO(float o) {
            this.o = o;
        }

        public void setQ(float q) {
            this.q = q;
        }

        public void setS(String s) {
            this.s = s;
        }

        public void setT(long t) {
            this.t = t;
        }

        public void setV(float v) {
            this.v = v;
        }

    }
}
