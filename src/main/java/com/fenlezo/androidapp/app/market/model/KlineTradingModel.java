/*
 * Holds a long/short ratio with its creation time, and does not extend ApiResult. Both fields are
 * public, and the getters and setters pass them through unchanged.
 */
package com.fenlezo.androidapp.app.market.model;


public class KlineTradingModel {
    public long createTime;
    public float longShortRatio;

    public long getCreateTime() { return this.createTime; }

    public float getLongShortRatio() {
        return this.longShortRatio;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLongShortRatio(float longShortRatio) { this.longShortRatio = longShortRatio; }
}
