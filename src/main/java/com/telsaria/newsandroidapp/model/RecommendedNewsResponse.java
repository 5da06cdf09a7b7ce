/*
 * Models a paged recommended-news list with a success flag, an item list and a Meta page record;
 * items use the package-level Category.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class RecommendedNewsResponse {

    public class Datum {
        private String id;
        private String headline;
        private String primary_image;
        private List<Category> categories = null;
        /**
         * Date is kept as raw text; nothing here parses it.
         */
        private String date;

        public String getDate() {
            return date;
        }

        public List<Category> getCategories() {
            return categories;
        }

        /**
         * Reads the id field, exposing it under the news_id name that sibling models use.
         */
        public String getNews_id() {
            return id;
        }

        public String getHeadline() {
            return headline;
        }


        public String getPrimary_image() {
            return primary_image;
        }
    }

    public class Meta {

        private Integer current_page;
        private Integer last_page;

        public Integer getCurrent_page() {
            return current_page;
        }

        public Integer getLast_page() {
            return last_page;
        }

    }

    private Boolean success;
    /**
     * Null, not empty, when the data key is missing.
     */
    private List<Datum> data = null;
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
