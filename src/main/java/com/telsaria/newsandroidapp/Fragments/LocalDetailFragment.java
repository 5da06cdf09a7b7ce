/*
 * Shows one article whose headline, image URL and HTML body arrive as fragment arguments.
 * onCreateView switches the shared MainActivity toolbar to the detail layout, reads the arguments
 * and calls setData. setData puts the headline in the title, loads the image with Picasso and
 * renders the HTML in a WebView. The arguments bundle must be set, because getArguments() is
 * dereferenced without a check.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.squareup.picasso.Picasso;

public class LocalDetailFragment extends ParentFragment {
    @BindView(R.id.postDescWebView)
    WebView postDescWebView;
    @BindView(R.id.bannerImage)
    ImageView bannerImage;
    @BindView(R.id.postTitle)
    TextView postTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Becomes true on the first setData call; setData leaves the progress bar hidden on every
     * call.
     */
    boolean isallowed=false;
    String id,image,detail,headline;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.local_fragment_detail_page, container, false);
        ButterKnife.bind(this, view);

        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.VISIBLE);
        // The detail screen shows an empty title2 and the home button, with the menu, search,
        // share and searchView hidden.
        MainActivity.title2.setText("");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.recommended.setVisibility(View.GONE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.GONE);
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);
        // getString gives null for a missing key. The "id" value is passed to setData, which fills
        // the views from the image, detail and headline fields.
        id = getArguments().getString("id");
        image = getArguments().getString("image");
        detail = getArguments().getString("detail");
        headline = getArguments().getString("headline");
        postDescWebView.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));

        setData(id);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setData(String id) {

        if (!isallowed)
        progressBar.setVisibility(View.VISIBLE);
        isallowed = true;
        progressBar.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.VISIBLE);
        postDescWebView.setVisibility(View.VISIBLE);
        postTitle.setText(headline);
        // Picasso shows defaultimage while loading and defaulterrorimage if the load fails.
        Picasso.with(mContext).load(image).placeholder(R.drawable.defaultimage).error(R.drawable.defaulterrorimage).into(bannerImage);
        postDescWebView.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));
        // With a null base URL the HTML is loaded against about:blank, so relative links and image
        // paths in detail do not resolve to a site. The content is read as utf-8.
        postDescWebView.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);


    }

}
