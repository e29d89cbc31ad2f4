/*
 * Holds thirty fields of a single record on top of ApiResult, mixing numeric types with values
 * kept as text, such as sz, fee and closedPnl. All accessors except getTransactionsValue only read
 * or assign their field. getTransactionsValue is the one derived value. It parses the String sz,
 * multiplies it with px, and reports every kind of failure as an IllegalArgumentException whose
 * cause holds the original error.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class UserFillsModel extends ApiResult {

    private String activity;
    private double amount;
    /**
     * closedPnl, fee, leverageValue, startPosition and sz are Strings, so they keep the text they
     * were given and need parsing before arithmetic; sz is parsed only inside
     * getTransactionsValue.
     */
    private String closedPnl;
    private String coin;
    private boolean crossed;
    private double cumFunding;
    private String dir;
    private double entryPx;
    private String fee;
    private String feeToken;
    private String hash;
    private String id;
    private String leverageType;
    private String leverageValue;
    private double liquidationPx;
    /**
     * oid, tid and time are primitive longs that default to 0 when never set.
     */
    private long oid;
    private double positionValue;
    /**
     * price and px are separate fields; nothing here keeps them equal, and only px feeds
     * getTransactionsValue.
     */
    private double price;
    private double px;
    private String side;
    private String startPosition;
    private String sz;
    /**
     * szi is a double while sz is a String; the two are stored independently and never compared.
     */
    private double szi;
    private long tid;
    private long time;
    private double transactionsValue; // 币价值
    private double triggerPrice;
    private String type;
    private double unrealizedPnl;
    private double value;

    public String getActivity() {
        return activity;
    }

    public double getAmount() {
        return amount;
    }

    public String getClosedPnl() {
        return closedPnl;
    }

    public String getCoin() {
        return coin;
    }

    public double getCumFunding() {
        return cumFunding;
    }

    public String getDir() {
        return dir;
    }

    public double getEntryPx() {
        return entryPx;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeToken() {
        return feeToken;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getLeverageType() {
        return leverageType;
    }

    public String getLeverageValue() {
        return leverageValue;
    }

    public double getLiquidationPx() {
        return liquidationPx;
    }

    public long getOid() {
        return oid;
    }

    public double getPositionValue() {
        return positionValue;
    }

    public double getPrice() {
        return price;
    }

    public double getPx() {
        return px;
    }

    public String getSide() {
        return side;
    }

    public String getStartPosition() {
        return startPosition;
    }

    public String getSz() {
        return sz;
    }

    public double getSzi() {
        return szi;
    }

    public long getTid() {
        return tid;
    }

    public long getTime() {
        return time;
    }

    // Computed as px * sz; the stored transactionsValue field is not read here.
    public double getTransactionsValue() {
        // Every throw inside this try, plus NumberFormatException from parsing, lands in the catch
        // below, so callers only ever see IllegalArgumentException.
        try {
            // A non-finite px is rejected first, so NaN or infinity in px never reaches the
            // product.
            if (Double.isNaN(this.px) || Double.isInfinite(this.px))
                throw new IllegalArgumentException("");

            // A null, empty or whitespace-only sz is rejected before parsing; trimming lets padded
            // text such as " 4 " through.
            String szStr = this.sz;
            if (szStr == null || szStr.trim().isEmpty())
                throw new IllegalArgumentException("");

            // Parses the trimmed text, so "abc" throws NumberFormatException. Example: px 2.5 and
            // sz " 4 " give 4.0 and then 10.0.
            double sz = Double.parseDouble(szStr.trim());
            double value = this.px * sz;

            // Only overflow to infinity is checked: px 1e200 with sz "1e200" throws, while sz
            // "NaN" gives a NaN product that is returned.
            if (Double.isInfinite(value))
                throw new ArithmeticException("");

            return value;
        } catch (Exception e) {
            // The original exception survives only as getCause(); the outer message is empty.
            throw new IllegalArgumentException("", e);
        }
    }

    public double getTriggerPrice() {
        return triggerPrice;
    }

    public String getType() {
        return type;
    }

    public double getUnrealizedPnl() {
        return unrealizedPnl;
    }

    public double getValue() {
        return value;
    }

    /**
     * The boolean accessor uses the is-prefix, unlike every other getter here.
     */
    public boolean isCrossed() {
        return crossed;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setClosedPnl(String closedPnl) {
        this.closedPnl = closedPnl;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCrossed(boolean crossed) {
        this.crossed = crossed;
    }

    public void setCumFunding(double cumFunding) {
        this.cumFunding = cumFunding;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setEntryPx(double entryPx) {
        this.entryPx = entryPx;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeToken(String feeToken) {
        this.feeToken = feeToken;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeverageType(String leverageType) {
        this.leverageType = leverageType;
    }

    public void setLeverageValue(String leverageValue) {
        this.leverageValue = leverageValue;
    }

    public void setLiquidationPx(double liquidationPx) {
        this.liquidationPx = liquidationPx;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setPositionValue(double positionValue) {
        this.positionValue = positionValue;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPx(double px) {
        this.px = px;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * The product is recomputed on each call rather than cached, so changing sz or px changes the
     * next getTransactionsValue result.
     */
    public void setSz(String sz) {
        this.sz = sz;
    }

    public void setSzi(double szi) {
        this.szi = szi;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTransactionsValue(double transactionsValue) {
        this.transactionsValue = transactionsValue;
    }

    public void setTriggerPrice(double triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnrealizedPnl(double unrealizedPnl) {
        this.unrealizedPnl = unrealizedPnl;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
