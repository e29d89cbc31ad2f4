/*
 * Holds one indicator entry: identifiers, display text, a numeric value with change and converted
 * text, a sort number and two status flags. Every accessor stores or returns its field unchanged
 * except getLink, which returns a lowercased copy.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * Serialization writes the link field in its stored case, because only getLink lowercases.
 */
public class HomeIndexModel implements Serializable {
    private String indexId; // 指标标识
    private String changePercent; // 变化百分比
    /**
     * convertValue and changePercent are Strings while value is a double. Nothing here derives one
     * from another, so they can disagree unless they are set together.
     */
    private String convertValue;
    private String desc; // 描述说明
    private String emoji; // 数据 emoji
    private String key; // 分类标识
    private String lang; // 语言标识
    private String link; // 指标链接地址
    /**
     * sort defaults to 0 when unset, and no tie-breaking between equal sort numbers happens here.
     */
    private int sort; // 排序号
    /**
     * state and status are two independent booleans, both false when unset, and setting one never
     * touches the other.
     */
    private boolean state; // 数据状态
    private boolean status; // 数据状态
    private String title; // 数据名称
    private double value; // 数值

    public String getChangePercent() {
        return changePercent;
    }

    public String getConvertValue() {
        return convertValue;
    }

    public String getDesc() {
        return desc;
    }

    public String getEmoji() {
        return emoji;
    }

    /**
     * 指标标识符
     */
    public String getId() {
        // getId and getIndexId are aliases that read the same field.
        return indexId;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getKey() {
        return key;
    }

    public String getLang() {
        return lang;
    }

    /**
     * 指标链接地址，统一转为小写
     */
    public String getLink() {
        // A null link stays null. Otherwise the lowercase copy uses Locale.ROOT, so the result
        // does not depend on the device locale. The stored field keeps its original case.
        return link == null ? link : link.toLowerCase(Locale.ROOT);
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public boolean isStatus() {
        return status;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public void setConvertValue(String convertValue) {
        this.convertValue = convertValue;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    /**
     * setId and setIndexId both write indexId, so whichever runs last wins. For example,
     * setId("a") followed by setIndexId("b") makes both getters return "b".
     */
    public void setId(String indexId) {
        this.indexId = indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
