package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * Reply of the alarm create/update calls; only the code is read ("0" ok, "40000" signed out, "40001" no alarm yet).
 */
public class HyAlarmModel implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
