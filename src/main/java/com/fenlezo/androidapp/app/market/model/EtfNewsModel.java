/*
 * Holds one news article entry: links, author, description, image, keywords, publisher details,
 * related ticker fields and two time values. It extends ApiResult and is also Serializable.
 * Nothing is derived or validated; each getter returns what its setter stored, or the field's
 * default.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.io.Serializable;

public class EtfNewsModel extends ApiResult implements Serializable {

    /**
     * URL fields are stored as given, with no check that any of them is a well-formed or non-empty
     * link, so callers that open them must handle null or malformed values.
     */
    private String ampUrl;
    private String articleUrl;
    private String author;
    /**
     * createTime is a boxed Long that may be null, while publishedUtc below is a primitive long
     * that reads 0 when unset, so the two need different missing-value checks.
     */
    private Long createTime;
    private String description;
    /**
     * Primitive int, so an entry without an id reports 0, which cannot be told apart from a real
     * id of zero.
     */
    private int id;
    private String imageUrl;
    private String keywords;
    private long publishedUtc;
    private String publisherFaviconUrl;
    private String publisherHomepageUrl;
    private String publisherLogoUrl;
    private String publisherName;
    private int stockId;
    /**
     * stockNewsId is text while id and stockId are ints, so an entry carries identifiers of two
     * kinds.
     */
    private String stockNewsId;
    private String stockTicker;
    /**
     * tickers is a single String alongside the single stockTicker. This class does not split or
     * parse it, so any list format is left to callers.
     */
    private String tickers;
    private String title;

    public String getAmpUrl() {
        return ampUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getAuthor() {
        return author;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public long getPublishedUtc() {
        return publishedUtc;
    }

    public String getPublisherFaviconUrl() {
        return publisherFaviconUrl;
    }

    public String getPublisherHomepageUrl() {
        return publisherHomepageUrl;
    }

    public String getPublisherLogoUrl() {
        return publisherLogoUrl;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public int getStockId() {
        return stockId;
    }

    public String getStockNewsId() {
        return stockNewsId;
    }

    public String getStockTicker() {
        return stockTicker;
    }

    public String getTickers() {
        return tickers;
    }

    public String getTitle() {
        return title;
    }

    public void setAmpUrl(String ampUrl) {
        this.ampUrl = ampUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPublishedUtc(long publishedUtc) {
        this.publishedUtc = publishedUtc;
    }

    public void setPublisherFaviconUrl(String publisherFaviconUrl) {
        this.publisherFaviconUrl = publisherFaviconUrl;
    }

    public void setPublisherHomepageUrl(String publisherHomepageUrl) {
        this.publisherHomepageUrl = publisherHomepageUrl;
    }

    public void setPublisherLogoUrl(String publisherLogoUrl) {
        this.publisherLogoUrl = publisherLogoUrl;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    public void setStockNewsId(String stockNewsId) {
        this.stockNewsId = stockNewsId;
    }

    public void setStockTicker(String stockTicker) {
        this.stockTicker = stockTicker;
    }

    public void setTickers(String tickers) {
        this.tickers = tickers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
