/*
 * Shows a fixed contact page from an HTML file in the app's assets inside a WebView, with
 * JavaScript on and UTF-8 as the default text encoding. onCreateView hides the share and search
 * views in MainActivity, and onStop shows them again, so they stay hidden only while this page is
 * on screen.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;

public class ContactUs extends Fragment {
String fileName = "contactus.html";

    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // INVISIBLE rather than GONE keeps the space these views take in the toolbar, so the
        // layout does not shift.
        MainActivity.share.setVisibility(View.INVISIBLE);
        MainActivity.searchView.setVisibility(View.INVISIBLE);
        MainActivity.category.setVisibility(View.GONE);
        WebView simpleWebView = view.findViewById(R.id.simpleWebView);
        simpleWebView.getSettings().setJavaScriptEnabled(true);
        simpleWebView.getSettings().setDefaultTextEncodingName("utf-8");
        simpleWebView.loadUrl("file:///android_asset/" + fileName);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the views hidden in onCreateView; category, which is also hidden there, is not
        // restored.
        MainActivity.share.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.VISIBLE);
    }
}
