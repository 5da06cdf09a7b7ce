/*
 * Shows the terms text fetched from the server inside a WebView. When the view is created, it
 * binds the views and sets the shared toolbar widgets, held as static fields on MainActivity, for
 * this screen. It then starts getTerms. getTerms shows the spinner and queues the request through
 * apiInterface, which comes from ParentFragment. The callback hides the spinner and writes the
 * returned HTML into the WebView.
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

public class TermsFragment extends ParentFragment {

    @BindView(R.id.terms)
    WebView terms;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.terms_fragment, container, false);
        ButterKnife.bind(this, view);


        // MainActivity exposes its toolbar widgets as static fields, so each fragment sets all of
        // them on entry. This one shows back and home and hides menu, share and the search box.
        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("Terms");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.GONE);

        terms.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));
        MainActivity.home1.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);

        // Runs after ButterKnife.bind because getTerms uses the bound progress and terms views.
        getTerms();
        return view;
    }

    public void getTerms() {
        progress.setVisibility(View.VISIBLE);
        apiInterface.getTerms().enqueue(new Callback<TermsResponse>() {
            @Override
            public void onResponse(Call<TermsResponse> call, Response<TermsResponse> response) {
                progress.setVisibility(View.GONE);
                // Only a response whose code equals mConstant.OK is rendered. An UNAUTHORIZE code
                // leaves the WebView as it was, and any other code hides it.
                if (response.code() == mConstant.OK) {
                    terms.setVisibility(View.VISIBLE);
                    terms.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));
                    // The body is wrapped in a minimal HTML page whose dir attribute follows
                    // SplashScreen.status. A value of 1 gives right-to-left layout and any other
                    // value gives left-to-right. With a null base URL, relative links in the body
                    // have nothing to resolve against.
                    if (SplashScreen.status == 1) {
                        terms.loadDataWithBaseURL(null, "<html dir=\"rtl\" lang=\"\">"+"<body>" + response.body().getData() + "</body>"+"</html>", "text/html; charset=utf-8", "UTF-8", null);
                    } else {
                        terms.loadDataWithBaseURL(null, "<html dir=\"ltr\" lang=\"\">"+"<body>" + response.body().getData() + "</body>"+"</html>", "text/html; charset=utf-8", "UTF-8", null);
                    }
                } else if (response.code() != mConstant.UNAUTHORIZE) {
                    terms.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<TermsResponse> call, Throwable t) {

                // On a network or parsing failure, only the spinner is hidden and the error
                // logged, so the WebView keeps its earlier state.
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
