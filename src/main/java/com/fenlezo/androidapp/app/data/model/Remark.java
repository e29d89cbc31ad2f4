/*
 * Holds from and to labels with their addresses, a hash and a web value. Only getFrom and getTo
 * alter what they return.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;

public class Remark implements Serializable {

    private String from;
    private String from_address;
    private String hash;
    private String to;
    private String to_address;
    private String web;

    /**
     * The check is case-sensitive. An exact "unknown" is replaced by the Chinese word for unknown
     * and written back into the field, so later reads and serialization see the replaced text.
     * "Unknown" or null pass through unchanged.
     */
    public String getFrom() {
        if ("unknown".equals(from))
            from = "未知";
        return from;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getHash() {
        return hash;
    }

    /**
     * The same write-back replacement as in getFrom, applied to the to field.
     */
    public String getTo() {
        if ("unknown".equals(to))
            to = "未知";
        return to;
    }

    public String getTo_address() {
        return to_address;
    }

    public String getWeb() {
        return web;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
