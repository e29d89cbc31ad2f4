/*
 * Holds one open-interest value with its creation time and extends ApiResult. Both fields are
 * public and are also wrapped by getters and setters that pass values through unchanged.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class KlineOpenInterestModel extends ApiResult {

    public long createTime; //创建时间
    public float openInterest; //持仓量

    public long getCreateTime() {
        return createTime;
    }

    public float getOpenInterest() {
        return openInterest;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOpenInterest(float openInterest) {
        this.openInterest = openInterest;
    }
}
