/*
 * Holds a detail response as a data item plus a meta object, each reached by getter and setter.
 * The item carries an int id and an AttributesBean with the article text, publication times,
 * picture, source and popularity fields; every accessor reads or writes one field with no checks
 * or conversion.
 */
package com.fenlezo.androidapp.app.news.model;

public class DetailsModel {

    /**
     * Null until setData is called; callers reach the article through getData().getAttributes(),
     * so both levels may need a null check.
     */
    private DataBean data;
    /**
     * MetaBean declares no fields, so whatever is assigned here carries no readable values.
     */
    private MetaBean meta;

    public DataBean getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class DataBean {

        /**
         * A primitive int, so an item whose id was never set reports 0 rather than null.
         */
        private int id;
        private AttributesBean attributes;

        public int getId() {
            return id;
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAttributes(AttributesBean attributes) {
            this.attributes = attributes;
        }

        /**
         * Plain holder with no validation; every String and Object field is null until its setter
         * runs.
         */
        public static class AttributesBean {

            private String title;
            /**
             * Reads 0 when unset; the news list screen treats type 1 as a flash item when opening
             * details, though that check runs on a different model class.
             */
            private int type;
            private String description;
            private String content;
            private String locale;
            private String publishedAt;
            private String updatedAt;
            private String createdAt;
            private String article_pic;
            /**
             * Stored as a long here, while NewsDetailsModel keeps release time as a String and
             * NewsSearchModel as a nullable Long, so values need conversion to move between these
             * models.
             */
            private long release_time;
            private int source_id;
            private String source_name;
            private String source_website_link;
            private String source_website_icon;
            /**
             * original_release_link and pv are typed Object, so they accept any value; read them
             * with an instanceof check before casting.
             */
            private Object original_release_link;
            private Object pv;
            /**
             * A primitive boolean that defaults to false; its getter is named isIs_popular after
             * the field name.
             */
            private boolean is_popular;

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getDescription() {
                return description;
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

            public long getRelease_time() {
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

            public Object getOriginal_release_link() {
                return original_release_link;
            }

            public Object getPv() {
                return pv;
            }

            public boolean isIs_popular() {
                return is_popular;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public void setRelease_time(long release_time) {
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

            public void setOriginal_release_link(Object original_release_link) {
                this.original_release_link = original_release_link;
            }

            public void setPv(Object pv) {
                this.pv = pv;
            }

            public void setIs_popular(boolean is_popular) {
                this.is_popular = is_popular;
            }
        }
    }

    /**
     * Empty nested type; it serves only as the declared type of meta.
     */
    public static class MetaBean {
    }
}
