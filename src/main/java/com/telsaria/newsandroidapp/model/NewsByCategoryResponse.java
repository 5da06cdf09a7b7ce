/*
 * Models a paged news list in which each entry wraps a News object one level down, so an item is
 * reached with getData().get(i).getNews(). News carries an id, date, headline, image, short
 * description and a list of package-level Category entries.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class NewsByCategoryResponse {

    public class News {

        private String news_id;

        private String news_date;
        private String headline;
        private List<Category> categories = null;
        private String primary_image;
        private String short_description;


        public String getNews_id() {
            return news_id;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public String getHeadline() {
            return headline;
        }

        /**
         * Returns the primary_image field.
         */
        public String getPrimary_iamge() {
            return primary_image;
        }


        public String getNews_date() {
            return news_date;
        }

        public String getShort_description() {
            return short_description;
        }
    }

    public class Datum {

        /**
         * Null when an entry has no news object, so check it before dereferencing.
         */
        private News news;

        public News getNews() {
            return news;
        }
    }

    public class Meta {

        /**
         * Boxed page numbers; they are null when missing, and unboxing them to int throws.
         */
        private Integer current_page;
        private Integer last_page;

        public Integer getCurrent_page() {
            return current_page;
        }

        public Integer getLast_page() {
            return last_page;
        }

    }

    private List<Datum> data = null;
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}
