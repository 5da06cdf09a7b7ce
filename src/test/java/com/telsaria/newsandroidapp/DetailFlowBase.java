package com.telsaria.newsandroidapp;

import android.support.v7.widget.RecyclerView;

import okhttp3.mockwebserver.RecordedRequest;

/** JSON of news items and details, and the way into a detail screen: a tap on the home list. */
public abstract class DetailFlowBase extends AppTestBase {

    String item(String id, String headline) {
        return "{\"id\":\"" + id + "\",\"news_id\":\"" + id + "\",\"date\":\"1 May 2024\",\"headline\":\"" + headline + "\",\"primary_image\":\"" + img(id)
                + "\",\"categories\":[{\"cat_id\":\"" + id + "0\",\"category_name\":\"Cat " + id + "\"}]}";
    }

    String page(String... items) {
        return "{\"data\":[" + String.join(",", items) + "],\"meta\":{\"current_page\":1,\"last_page\":1}}";
    }

    /** Detail of news id: body "<p>Body id</p>", the primary image, then one image per extra name. */
    String detail(String id, String headline, String youtube, String... images) {
        StringBuilder optional = new StringBuilder();
        for (String name : images) {
            optional.append(optional.length() > 0 ? "," : "").append("{\"id\":\"1\",\"image\":\"").append(img(name)).append("\"}");
        }
        return "{\"success\":true,\"data\":{\"id\":\"" + id + "\",\"headline\":\"" + headline + "\",\"details\":\"<p>Body " + id
                + "</p>\",\"primary_image\":\"" + img(id) + "\",\"optional_images\":[" + optional + "],"
                + (youtube == null ? "" : "\"youtube_link\":\"" + youtube + "\",") + "\"web_url\":\"https://news.example/" + id + "\"}}";
    }

    /** Starts the app with item 7 on the home list and taps it. */
    MainActivity openFromHome() {
        answer("latestnews", page(item("7", "Rain returns to the valley")));
        MainActivity main = startApp();
        tap(main.findViewById(R.id.recyclerview), 0);
        settle();
        return main;
    }

    /** The latest request the app made to endpoint, or null. */
    RecordedRequest apiRequest(String endpoint) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/api/" + endpoint)) {
                found = request;
            }
        }
        return found;
    }

    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
