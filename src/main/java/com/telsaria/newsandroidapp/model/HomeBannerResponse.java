/*
 * Describes banner entries plus a website URL. @SerializedName ties each field to its JSON key, so
 * Java names can differ, as with websiteUrl from website_url. @Expose marks each field for Gson
 * builders that are set to include only exposed fields.
 */
package com.telsaria.newsandroidapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBannerResponse {
    @SerializedName("website_url")
    @Expose
    private String websiteUrl;
    /**
     * Starts null and stays null if the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its outer
     * HomeBannerResponse.
     */
    public class Datum {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("slider_image")
        @Expose
        private String sliderImage;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("open_id")
        @Expose
        private String openId;
        @SerializedName("openid_title")
        @Expose
        private String openidTitle;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getOpenId() {
            return openId;
        }

        public String getOpenidTitle() {
            return openidTitle;
        }

        public String getSliderImage() {
            return sliderImage;
        }

    }
}
