/*
 * Holds one search result page: the query text, timing, limit, offset, an estimated total and the
 * list of hits. Each HitsBean is a serializable news record with id, text, source and popularity
 * fields plus a search id and a localizations list; all accessors read or write one field with no
 * checks.
 */
package com.fenlezo.androidapp.app.news.model;

import java.io.Serializable;
import java.util.List;

public class NewsSearchModel {

    private String query;
    /**
     * processingTimeMs, limit, offset and estimatedTotalHits are primitive ints, so any that were
     * never set read as 0 rather than null.
     */
    private int processingTimeMs;
    private int limit;
    private int offset;
    private int estimatedTotalHits;
    /**
     * Null when never set; getHits returns this same list object, so callers that modify it change
     * the model's contents.
     */
    private List<HitsBean> hits;

    public String getQuery() {
        return query;
    }

    public int getProcessingTimeMs() {
        return processingTimeMs;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getEstimatedTotalHits() {
        return estimatedTotalHits;
    }

    public List<HitsBean> getHits() {
        return hits;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setProcessingTimeMs(int processingTimeMs) {
        this.processingTimeMs = processingTimeMs;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setEstimatedTotalHits(int estimatedTotalHits) {
        this.estimatedTotalHits = estimatedTotalHits;
    }

    public void setHits(List<HitsBean> hits) {
        this.hits = hits;
    }

    /**
     * Serializable on its own while the outer NewsSearchModel is not, so single hits can pass
     * through Java serialization without the page wrapper; whether that succeeds also depends on
     * the runtime types inside the Object and List fields.
     */
    public static class HitsBean  implements Serializable {

        private String title;
        /**
         * Typed Object, unlike the String description in the other models, so text must be checked
         * with instanceof before use.
         */
        private Object description;
        private int type;
        private String content;
        private String locale;
        private String publishedAt;
        private String updatedAt;
        private String createdAt;
        private String article_pic;
        /**
         * A boxed Long that can be null; assigning it to a long unboxes it and throws
         * NullPointerException when unset.
         */
        private Long release_time;
        private int source_id;
        private String source_name;
        private String source_website_link;
        private String source_website_icon;
        private String original_release_link;
        /**
         * Primitive int id, directly comparable with DetailsModel ids but widened when compared
         * with the double id in NewsDetailsModel.
         */
        private int id;
        /**
         * is_hot and pv are typed Object, so they hold any value and need a type check before
         * casting.
         */
        private Object is_hot;
        private Object pv;
        /**
         * Defaults to false; the getter is isIs_popular, following the field name.
         */
        private boolean is_popular;
        /**
         * The leading underscore carries into the accessor names get_meilisearch_id and
         * set_meilisearch_id.
         */
        private String _meilisearch_id;
        /**
         * The element type is unchecked (List<?>), so callers can read elements only as Object
         * without a cast.
         */
        private List<?> localizations;

        public String getTitle() {
            return title;
        }

        public Object getDescription() {
            return description;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getLocale() {
            return locale;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getArticle_pic() {
            return article_pic;
        }

        /**
         * Returns the boxed value as stored, possibly null.
         */
        public Long getRelease_time() {
            return release_time;
        }

        public int getSource_id() {
            return source_id;
        }

        public String getSource_name() {
            return source_name;
        }

        public String getSource_website_link() {
            return source_website_link;
        }

        public String getSource_website_icon() {
            return source_website_icon;
        }

        public String getOriginal_release_link() {
            return original_release_link;
        }

        public int getId() {
            return id;
        }

        public Object getIs_hot() {
            return is_hot;
        }

        public Object getPv() {
            return pv;
        }

        public boolean isIs_popular() {
            return is_popular;
        }

        public String get_meilisearch_id() {
            return _meilisearch_id;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<?> getLocalizations() {
            return localizations;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setPublishedAt(String publishedAt) {
            this.publishedAt = publishedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setArticle_pic(String article_pic) {
            this.article_pic = article_pic;
        }

        public void setRelease_time(Long release_time) {
            this.release_time = release_time;
        }

        public void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public void setSource_website_link(String source_website_link) {
            this.source_website_link = source_website_link;
        }

        public void setSource_website_icon(String source_website_icon) {
            this.source_website_icon = source_website_icon;
        }

        public void setOriginal_release_link(String original_release_link) {
            this.original_release_link = original_release_link;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_hot(Object is_hot) {
            this.is_hot = is_hot;
        }

        public void setPv(Object pv) {
            this.pv = pv;
        }

        public void setIs_popular(boolean is_popular) {
            this.is_popular = is_popular;
        }

        public void set_meilisearch_id(String _meilisearch_id) {
            this._meilisearch_id = _meilisearch_id;
        }

        public void setLocalizations(List<?> localizations) {
            this.localizations = localizations;
        }
    }
}
