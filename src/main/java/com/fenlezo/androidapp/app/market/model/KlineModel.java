/*
 * Holds one candle's values under short field names and extends ApiResult. Every numeric value
 * except the time is a float. t is public, while the rest sit behind getters and setters that
 * store and return values without checks.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class KlineModel extends ApiResult {

    private float bn; //成交笔数(买单)
    private float bq; //成交数量(买单)
    private float bv; //成交金额(买单)
    private float c; //收盘价
    private float h; //最高价
    private float l; //最低价
    private float n; //成交笔数
    private float o; //开盘价
    private float q; //成交数量
    private String s; //币种
    /**
     * The only public field here, so it can be read or written directly without going through
     * setT.
     */
    public long t; //时间
    private float v; //成交金额

    public float getBn() {
        return bn;
    }

    public float getBq() {
        return bq;
    }

    public float getBv() {
        return bv;
    }

    public float getC() {
        return c;
    }

    public float getH() {
        return h;
    }

    public float getL() {
        return l;
    }

    public float getN() {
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

    public long getT() {
        return t;
    }

    public float getV() {
        return v;
    }

    public void setBn(float bn) {
        this.bn = bn;
    }

    public void setBq(float bq) {
        this.bq = bq;
    }

    public void setBv(float bv) {
        this.bv = bv;
    }

    public void setC(float c) {
        this.c = c;
    }

    public void setH(float h) {
        this.h = h;
    }

    public void setL(float l) {
        this.l = l;
    }

    /**
     * Takes an int although the field and getN are float, so setN(12) makes getN() return 12.0f.
     * Integers above 16,777,216 are rounded to the nearest float that can be represented.
     */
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
