/*
 * Holds one news item as a double id and a serializable AttributesBean with the title, body,
 * times, picture and source fields; each accessor reads or writes a single field with no checks.
 */
package com.fenlezo.androidapp.app.news.model;

import java.io.Serializable;

public class NewsDetailsModel {

    /**
     * Null until setAttributes runs; getAttributes returns the stored object itself, so changes
     * made through it affect this model.
     */
    private AttributesBean attributes;
    /**
     * Kept as a double, unlike the int ids in the other models, so string concatenation prints a
     * whole id such as 42 as "42.0", while comparing it with an int id works numerically after
     * widening.
     */
    private double id;

    public AttributesBean getAttributes() {
        return attributes;
    }

    public double getId() {
        return id;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public void setId(double id) {
        this.id = id;
    }

    /**
     * Only this nested class implements Serializable; the outer NewsDetailsModel does not, so the
     * attributes alone can be written through Java serialization, for example into an Intent
     * extra.
     */
    public static class AttributesBean implements Serializable {

        private String title;
        private String description;
        /**
         * Primitive int, so an unset type reads as 0.
         */
        private int type;
        private String content;
        private String locale;
        private String publishedAt;
        private String updatedAt;
        private String createdAt;
        private String article_pic;
        /**
         * Release time is a String here, whereas DetailsModel holds it as a long; moving between
         * them needs explicit parsing.
         */
        private String release_time;
        /**
         * Primitive int defaulting to 0 when unset, so 0 cannot be told apart from a missing
         * source.
         */
        private int source_id;
        private String source_name;
        private String source_website_link;
        private String source_website_icon;
        /**
         * A String here, while DetailsModel types the same field as Object.
         */
        private String original_release_link;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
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

        public String getRelease_time() {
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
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

        public void setRelease_time(String release_time) {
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
    }
}
