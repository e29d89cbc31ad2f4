/*
 * Carries one open order's fields as a bean that extends ApiResult: coin, identifiers and order
 * kind as Strings, prices as doubles, flags as booleans, a timestamp and an untyped children list.
 * Getters and setters only store and return fields. No link is kept between related values such as
 * limitPx and triggerPx.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.util.List;

public class FrontendOpenOrdersModel extends ApiResult {

    private String coin;
    /**
     * Because the boolean fields already start with is, their accessors are named isIsPositionTpsl
     * and setIsPositionTpsl (and likewise for isTrigger). JavaBeans introspection reads these as
     * properties named isPositionTpsl and isTrigger, matching the field names.
     */
    private boolean isPositionTpsl;
    private boolean isTrigger;
    private double limitPx;
    private String oid;
    private String orderType;
    /**
     * origSz is stored as a double while sz is stored as a String, so the two cannot be compared
     * without parsing sz.
     */
    private double origSz;
    private boolean reduceOnly;
    private String side;
    private String sz;
    private String tif;
    /**
     * timestamp is a long with no unit fixed here, and it reads 0 until set.
     */
    private long timestamp;
    private String triggerCondition;

    private double triggerPx;
    /**
     * children is a List<?>, so its element type is unknown to this class and callers must check
     * or cast each element. It stays null until setChildren runs.
     */
    private List<?> children;

    public List<?> getChildren() {
        return children;
    }

    public String getCoin() {
        return coin;
    }

    public double getLimitPx() {
        return limitPx;
    }

    public String getOid() {
        return oid;
    }

    public String getOrderType() {
        return orderType;
    }

    public double getOrigSz() {
        return origSz;
    }

    public String getSide() {
        return side;
    }

    public String getSz() {
        return sz;
    }

    public String getTif() {
        return tif;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTriggerCondition() {
        return triggerCondition;
    }

    public double getTriggerPx() {
        return triggerPx;
    }

    public boolean isIsPositionTpsl() {
        return isPositionTpsl;
    }

    public boolean isIsTrigger() {
        return isTrigger;
    }

    public boolean isReduceOnly() {
        return reduceOnly;
    }

    public void setChildren(List<?> children) {
        this.children = children;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setIsPositionTpsl(boolean isPositionTpsl) {
        this.isPositionTpsl = isPositionTpsl;
    }

    public void setIsTrigger(boolean isTrigger) {
        this.isTrigger = isTrigger;
    }

    public void setLimitPx(double limitPx) {
        this.limitPx = limitPx;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrigSz(double origSz) {
        this.origSz = origSz;
    }

    public void setReduceOnly(boolean reduceOnly) {
        this.reduceOnly = reduceOnly;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setSz(String sz) {
        this.sz = sz;
    }

    public void setTif(String tif) {
        this.tif = tif;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTriggerCondition(String triggerCondition) {
        this.triggerCondition = triggerCondition;
    }

    public void setTriggerPx(double triggerPx) {
        this.triggerPx = triggerPx;
    }
}
