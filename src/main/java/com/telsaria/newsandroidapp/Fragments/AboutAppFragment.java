/*
 * Shows the app's about text in a WebView. onCreateView inflates terms_fragment, binds the views,
 * sets MainActivity's shared static header controls for this screen and calls getTerms, which
 * requests aboutApp through the inherited apiInterface. On an OK response the returned HTML is
 * wrapped in a page that runs right-to-left when SplashScreen.status is 1 and left-to-right
 * otherwise. Other codes hide the WebView, and a failed call only hides the spinner.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.SplashScreen;
import com.telsaria.newsandroidapp.model.TermsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutAppFragment extends ParentFragment {

    @BindView(R.id.terms)
    WebView terms;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.terms_fragment, container, false);
        // Binding must come before the use of terms and progress below, because they are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);

        // MainActivity's header views are static and shared, so each screen sets every one of
        // them; a view not set here keeps whatever state the previous screen left.
        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("About Us");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);

        // Set here and again on success, so the colour holds both before and after the page loads.
        terms.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));

        getTerms();
        return view;
    }

    public void getTerms() {
        progress.setVisibility(View.VISIBLE);
        Call<TermsResponse> call = apiInterface.aboutApp();
        call.enqueue(new Callback<TermsResponse>() {
            @Override
            public void onResponse(Call<TermsResponse> call, Response<TermsResponse> response) {
                progress.setVisibility(View.GONE);
                int code = response.code();
                if (code == mConstant.OK) {
                    terms.setVisibility(View.VISIBLE);
                    terms.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));
                    // A status of 1 selects dir="rtl", and any other value gives dir="ltr".
                    if (SplashScreen.status == 1) {
                        // The server's data goes inside the body as markup, not plain text, and
                        // the null base URL leaves relative links nothing to resolve against.
                        terms.loadDataWithBaseURL(null, "<html dir=\"rtl\" lang=\"\"><body>" + response.body().getData() + "</body></html>", "text/html; charset=utf-8", "UTF-8", null);
                    } else {
                        terms.loadDataWithBaseURL(null, "<html dir=\"ltr\" lang=\"\"><body>"+response.body().getData()+"</body></html>", "text/html; charset=utf-8", "UTF-8", null);
                    }
                } else {
                    terms.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TermsResponse> call, Throwable t) {
                // Both callbacks hide the spinner, so it goes away however the request ends.
                progress.setVisibility(View.GONE);
                Log.e("error", t.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
