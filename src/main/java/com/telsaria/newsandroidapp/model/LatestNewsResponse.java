/*
 * Models a paged list of latest news items, each with an id, date, headline, image and categories,
 * plus a Meta page record. The item categories use the nested Category declared here, not the
 * package-level model Category.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class LatestNewsResponse {


    /**
     * Shadows com.telsaria.newsandroidapp.model.Category inside this class, so List<Category> in
     * Datum resolves here; the two types are not interchangeable even though their fields match.
     */
    public class Category {

        private String cat_id;
        private String category_name;

        public String getCat_id() {
            return cat_id;
        }

        public String getCategory_name() {
            return category_name;
        }


    }

    public class Datum {

        private String id;
        private String date;
        private String headline;
        private String primary_image;
        /**
         * Stays null until filled, so an item without categories yields null, not an empty list.
         */
        private List<Category> categories = null;

        public String getId() {
            return id;
        }

        public String getDate() {
            return date;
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

    public class Meta {

        /**
         * Boxed so missing page values read as null; unboxing them into int would throw.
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
