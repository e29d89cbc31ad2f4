/*
 * One page of articles as nested read-only beans: data holds DataBean items, each an id plus an
 * AttributesBean with title, description, content, release time, source name and icon, picture and
 * a type number. Only the items are Serializable and the outer NewsModel is not, so a single item
 * can travel on its own.
 */
package com.fenlezo.androidapp.app.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of articles (flash items and news). Each DataBean is passed to the detail screen as the
 * "model" extra, so it and its attributes are Serializable.
 */
public class NewsModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reads as 0 when the item carries no id.
         */
        private int id;
        private AttributesBean attributes;

        public int getId() {
            return id;
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        public static class AttributesBean implements Serializable {
            private String title;
            private String description;
            private String content;
            /**
             * A primitive long, so a missing release time reads as 0.
             */
            private long release_time;
            private String source_name;
            private String source_website_icon;
            private String article_pic;
            /**
             * A primitive, so an item without a type reads as 0.
             */
            private int type;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getContent() {
                return content;
            }

            public long getRelease_time() {
                return release_time;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getSource_website_icon() {
                return source_website_icon;
            }

            public String getArticle_pic() {
                return article_pic;
            }

            public int getType() {
                return type;
            }
        }
    }
}
