package com.fenlezo.androidapp.app.home.model;

/**
 * One coin's long/short rate row as the rate list sends it; the fields and the nested ListBean
 * are those of app.data.model.LongShortRateModel.DataBean.
 */
public class LongShortRateModel extends com.fenlezo.androidapp.app.data.model.LongShortRateModel.DataBean {
}
