/*
 * Models one news article: a success flag and a Data record holding text fields, a primary image,
 * optional extra images, a video link and a web URL. Data is a single object, not a list, so the
 * response covers exactly one article.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class NewsDetailResponse {

    public class Data {

        private String id;
        private String headline;
        private String short_description;
        private String details;
        private String primary_image;
        private List<OptionalImage> optional_images = null;
        private String youtube_link;
        private String web_url;

        public String getId() {
            return id;
        }

        public String getHeadline() {
            return headline;
        }

        public String getShort_description() {
            return short_description;
        }

        public String getDetails() {
            return details;
        }

        public String getPrimary_image() {
            return primary_image;
        }

        public String getYoutube_link() {
            return youtube_link;
        }

        public String getWeb_url() {
            return web_url;
        }

        /**
         * Returns the optional_images list itself, which is null when absent; the qualified return
         * type names the same nested OptionalImage.
         */
        public List<NewsDetailResponse.Data.OptionalImage> getOptionalImages() {
            return optional_images;
        }

        /**
         * Inner class of Data, so each image keeps a hidden reference to its enclosing Data
         * object.
         */
        public class OptionalImage {

            private String id;
            private String image;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }
    }


    /**
     * A boxed Boolean that is null when missing, so if (getSuccess()) would throw
     * NullPointerException on unboxing.
     */
    private Boolean success;
    private com.telsaria.newsandroidapp.model.NewsDetailResponse.Data data;

    public Boolean getSuccess() {
        return success;
    }

    public com.telsaria.newsandroidapp.model.NewsDetailResponse.Data getData() {
        return data;
    }
}
