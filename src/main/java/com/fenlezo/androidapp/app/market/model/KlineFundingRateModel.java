/*
 * Holds one funding-rate reading for a symbol at a creation time, and extends ApiResult so it can
 * be handled wherever that type is expected. The fields are public and are also exposed through
 * plain getters and setters that do no conversion or validation.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class KlineFundingRateModel extends ApiResult {
    public long createTime; //创建时间
    public String exchangeName; //交易所名称
    /**
     * Stored as a float, so a rate such as 0.0001 is kept to only about seven significant digits.
     */
    public float fundingRate; //资金费率
    public String quoteCurrency; //支付币种
    public String symbol; //币种

    public long getCreateTime() {
        return createTime;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public float getFundingRate() {
        return fundingRate;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setFundingRate(float fundingRate) {
        this.fundingRate = fundingRate;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
