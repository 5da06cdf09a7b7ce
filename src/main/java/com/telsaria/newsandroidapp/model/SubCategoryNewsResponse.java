/*
 * Models a paged news list for a subcategory in which each entry wraps a NewsData object under
 * news_data, so an item is read with getData().get(i).getNews_data(). NewsData carries an id,
 * date, headline, image, short description and package-level Category entries.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class SubCategoryNewsResponse {

    public class NewsData {

        private String news_id;
        private String news_date;
        private String headline;
        private String primary_image;
        private List<Category> categories = null;
        private String short_description;


        public List<Category> getCategories() {
            return categories;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getHeadline() {
            return headline;
        }

        public String getPrimary_image() {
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
         * Null when an entry has no news_data key; check it before reading its fields.
         */
        private NewsData news_data;

        public NewsData getNews_data() {
            return news_data;
        }
    }

    public class Meta {

        private Integer current_page;
        /**
         * Boxed; null when missing, so unboxing to int throws.
         */
        private Integer last_page;

        public Integer getCurrent_page() {
            return current_page;
        }

        public Integer getLast_page() {
            return last_page;
        }

    }

    /**
     * The list starts null, so check it before iterating.
     */
    private List<Datum> data = null;
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}
