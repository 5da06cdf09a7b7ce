/*
 * Shows the About screen under a toolbar set up for it and handles taps on its rows. The mail,
 * store and developer rows start outside activities. The terms, privacy and about-app rows replace
 * the content with their fragments and keep this screen on the back stack.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;

/**
 * Side-menu screen: mail the address shown, open the terms, privacy and about-app pages, rate
 * this app in the store or see the maker's other apps there.
 */
public class About extends ParentFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; its text is the mail address the mail row uses.
     */
    @BindView(R.id.emailId)
    TextView emailId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);

        // The toolbar is static on MainActivity, so this screen sets every part it relies on:
        // title2 carries the caption, and menu1 and home1 stand in for menu and home.
        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.VISIBLE);
        MainActivity.title2.setText("About");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.menu1.setVisibility(View.VISIBLE);
        MainActivity.back.setVisibility(View.GONE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Each case matches a row's view id; taps on any other view do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emailLayout:
                // ACTION_SENDTO with a mailto URI is offered only to apps that handle mail, and
                // the chooser lets the user pick one each time.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailId.getText()));
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(Intent.createChooser(mail, "Send Email"));
                break;
            case R.id.termsLayout:
                ((MainActivity) mContext).loadFragment(new TermsFragment(), true);
                break;
            case R.id.privacyLayout:
                ((MainActivity) mContext).loadFragment(new PrivacyPolicy(), true);
                break;
            case R.id.aboutLayout:
                ((MainActivity) mContext).loadFragment(new AboutAppFragment(), true);
                break;
            case R.id.rateLayout:
                // Opens the store page of this app, found from the application's package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getApplicationContext().getPackageName())));
                break;
            case R.id.moreLayout:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Telsaria")));
                break;
        }
    }
}
