package com.telsaria.newsandroidapp;



/** JSON of news items and details, and the way into a detail screen: a tap on the home list. */
public abstract class DetailFlowBase extends AppTestBase {

    /** Detail of news id: body "<p>Body id, 100% #1</p>", the primary image, then one image per extra name. */
    String detail(String id, String headline, String youtube, String... images) {
        StringBuilder optional = new StringBuilder();
        for (String name : images) {
            optional.append(optional.length() > 0 ? "," : "").append("{\"id\":\"1\",\"image\":\"").append(img(name)).append("\"}");
        }
        return "{\"success\":true,\"data\":{\"id\":\"" + id + "\",\"headline\":\"" + headline + "\",\"details\":\"<p>Body " + id
                + ", 100% #1</p>\",\"primary_image\":\"" + img(id) + "\",\"optional_images\":[" + optional + "],"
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
}
