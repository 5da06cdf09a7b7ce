/*
 * Shows the privacy policy text fetched from the API in a WebView. onCreateView binds the views,
 * sets MainActivity's shared toolbar views for a screen with back and home buttons, and calls
 * getTerms, which shows a spinner and enqueues the request. The response's data is wrapped in a
 * minimal HTML page whose dir attribute follows SplashScreen.status, so right-to-left text renders
 * in the right direction.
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

public class PrivacyPolicy extends ParentFragment {
    @BindView(R.id.terms)
    WebView terms;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.terms_fragment, container, false);
        ButterKnife.bind(this,view);
        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("PrivacyPolicy");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);
        // The background is set before the content arrives, so the empty WebView already has the
        // page colour while loading.
        terms.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));

        getTerms();
        return view;
    }

    public void getTerms() {
        progress.setVisibility(View.VISIBLE);
        // Retrofit delivers the callback on the Android main thread, so the views can be changed
        // directly inside it.
        apiInterface.privacyPolicy().enqueue(new Callback<TermsResponse>() {
            @Override
            public void onResponse(Call<TermsResponse> call, Response<TermsResponse> response) {
                progress.setVisibility(View.GONE);
                // OK shows the WebView with the HTML; UNAUTHORIZE leaves the WebView as it was;
                // any other code hides it.
                if (response.code() == mConstant.OK) {
                    terms.setVisibility(View.VISIBLE);
                    terms.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));
                    if (SplashScreen.status==1){
                        // A null base URL and null history URL load the string as a standalone
                        // page; for example data "<p>Hi</p>" becomes <html dir="rtl"
                        // lang=""><body><p>Hi</p></body></html>.
                        terms.loadDataWithBaseURL(null, "<html dir=\"rtl\" lang=\"\"><body>"
                                + response.body().getData() + "</body></html>", "text/html; charset=utf-8", "UTF-8", null);
                    } else  {
                        terms.loadDataWithBaseURL(null, "<html dir=\"ltr\" lang=\"\"><body>"
                                + response.body().getData() + "</body></html>", "text/html; charset=utf-8", "UTF-8", null);
                    }

                } else if (response.code() != mConstant.UNAUTHORIZE) {
                    terms.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TermsResponse> call, Throwable t) {
                // On a network failure the spinner is hidden and a log entry is written; the
                // WebView keeps its previous state.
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
