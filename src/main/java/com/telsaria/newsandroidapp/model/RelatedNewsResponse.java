/*
 * Models related news: a success flag and a flat item list with no Meta, so this response carries
 * no page numbers. Each item holds a news_id, date, headline, image and package-level Category
 * entries.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class RelatedNewsResponse {

    public class Datum {

        private String news_id;
        private String date;
        private String headline;
        private String primary_image;
        private List<Category> categories = null;

        public String getDate() {
            return date;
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

        public List<Category> getCategories() {
            return categories;
        }
    }


    private Boolean success;
    /**
     * Null if the data key is missing, so guard before looping.
     */
    private List<Datum> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
