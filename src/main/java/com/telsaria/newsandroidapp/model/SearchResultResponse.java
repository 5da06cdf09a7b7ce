/*
 * Models paged search results: an item list plus Meta with the current and last page. Items have
 * the same shape as the latest-news items but use the package-level Category, so the two Datum
 * types stay distinct.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class SearchResultResponse {

    public class Datum {

        private String id;
        private String date;
        private String headline;
        private String primary_image;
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

        private Integer current_page;
        /**
         * Boxed page numbers; compare them with equals, because == on Integer compares references
         * outside the small cached range.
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
     * Null rather than empty when the data key is absent.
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
