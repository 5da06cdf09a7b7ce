/*
 * Maps a paged category listing: a list of entries, each with an id, a name and an image, plus
 * page numbers in Meta. No code here assigns any field, so values arrive only through reflection,
 * such as a JSON mapper, and stay null when a key is absent.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class AllCategoryResponse {

    public class Datum {

        private String cat_id;
        private String category_name;
        private String category_image;

        public String getCat_id() {
            return cat_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_image() {
            return category_image;
        }
    }

    public class Meta {

        /**
         * Boxed Integers are null when missing, and unboxing a null into int throws
         * NullPointerException.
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

    /**
     * Starts null, not empty, so callers must check for null before iterating.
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
