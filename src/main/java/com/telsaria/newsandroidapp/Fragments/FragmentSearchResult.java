/*
 * Runs a paged news search for the text passed in the arguments and lists the results in a
 * one-column grid inside a nested scroll view. onCreateView switches the shared MainActivity
 * toolbar views into search mode, resets the paging state and asks for the first page.
 * serachResult enqueues the request, and its callback fills the list or shows the empty message or
 * the connection-error panel. Reaching the bottom of the scroll view calls serachResult again for
 * the next page, so the callbacks and the touch listener share the paging counters and the
 * accumulated list.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.Adapters.SearchResultAdapter;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.SearchResultResponse;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSearchResult extends ParentFragment {
    /**
     * These fields are static, so every instance shares the same paging counters; onCreateView and
     * the refresh action reset both to zero before a fresh search.
     */
    static int current_page, total_pages;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;
    String text;
    @BindView(R.id.defaultMessage)
    TextView defaultMessage;
    @BindView(R.id.searchResultRecyclerView)
    RecyclerView searchResultRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Results of all pages loaded so far are appended here; only onCreateView and the refresh
     * action empty it.
     */
    private List<SearchResultResponse.Datum> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_news, container, false);
        ButterKnife.bind(this, view);
        // After these calls, back and recommended are the only shared toolbar views left visible,
        // and title2 is also cleared.
        MainActivity.category.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.GONE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        current_page = 0;
        total_pages = 0;
        list.clear();
        // A "text" argument is required; the search starts on page 1 because current_page was just
        // reset.
        serachResult(getArguments().getString("text"));
        return view;
    }

    private void serachResult(String text) {
        // Only the first page shows the large progress bar and hides the error panel; later pages
        // use the small bar that the scroll listener turns on.
        if (current_page == 0) {
            progressBar.setVisibility(View.VISIBLE);
            noInternetFoundPanel.setVisibility(View.GONE);
        }

        // The pre-increment requests the page after current_page: from 0 it asks for "1", and
        // after page 2 it asks for "3".
        Call<SearchResultResponse> call = apiInterface.getSearchResult(text, "" + ++current_page);

        call.enqueue(new Callback<SearchResultResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<SearchResultResponse> call, Response<SearchResultResponse> response) {
                // Both bars are hidden first, which clears the guard the scroll listener checks
                // before it requests another page.
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                final int statusCode = response.code();
                if (statusCode == mConstant.OK) {
                    SearchResultResponse searchNews = response.body();
                    // An empty data list on any page hides the list and shows the message.
                    if (searchNews.getData().size() == 0) {
                        searchResultRecyclerView.setVisibility(View.GONE);
                        defaultMessage.setVisibility(View.VISIBLE);
                        defaultMessage.setText("No News Found");
                        noInternetFoundPanel.setVisibility(View.GONE);
                    } else {
                        noInternetFoundPanel.setVisibility(View.GONE);
                        searchResultRecyclerView.setVisibility(View.VISIBLE);
                        defaultMessage.setVisibility(View.GONE);
                        // The server's meta replaces the local counters, and paging stops once
                        // current_page reaches last_page.
                        current_page = searchNews.getMeta().getCurrent_page();
                        total_pages = searchNews.getMeta().getLast_page();
                        list.addAll(searchNews.getData());
                        // A new layout manager and adapter are built for each page over the whole
                        // accumulated list.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
                        searchResultRecyclerView.setLayoutManager(mLayoutManager);
                        SearchResultAdapter adapter = new SearchResultAdapter(mContext, list);
                        searchResultRecyclerView.setAdapter(adapter);

                        // The listener is set again after each page and reads the shared counters
                        // when a touch arrives.
                        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                View view1 = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                                // diff is the distance from the bottom of the last child to the
                                // bottom of the visible area. For example, a child ending at 2000
                                // in an 800-pixel view scrolled to 1200 gives 0.
                                int diff = (view1.getBottom() - (view.getHeight() + view.getScrollY()));
                                if (diff == 0) {
                                    // scrolled to the bottom: load the next page if there is one
                                    // and the small progress bar shows none on its way
                                    if (current_page < total_pages && progress.getVisibility() != View.VISIBLE) {
                                        progress.setVisibility(View.VISIBLE);
                                        serachResult(text);
                                    }
                                }
                                // Returning false leaves the touch to the scroll view so it keeps
                                // scrolling.
                                return false;
                            }
                        });

                    }
                } else {
                    // A non-OK status shows the empty message but leaves the error panel as it
                    // was.
                    searchResultRecyclerView.setVisibility(View.GONE);
                    defaultMessage.setVisibility(View.VISIBLE);
                    defaultMessage.setText("No News Found");
                }

            }

            @Override
            public void onFailure(Call<SearchResultResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                Log.e("error", t.toString());
                searchResultRecyclerView.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                // The retry resets paging and the list so that the search restarts from page 1
                // with the same text.
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        serachResult(text);
                    }
                });
                // The error panel also offers a way to open the favourites screen through
                // MainActivity.
                noInternetFoundPanel.goToFavourite(new GoToFavouriteCallback() {
                    @Override
                    public void onFavouriteCall() {
                        ((MainActivity) mContext).loadFragment(new favouriteFragment(), true);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
