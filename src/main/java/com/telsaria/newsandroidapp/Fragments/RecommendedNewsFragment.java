/*
 * Lists recommended news page by page in a RecyclerView, loading the next page when the user
 * scrolls to the bottom. onCreateView sets MainActivity's toolbar views according to the index
 * argument, resets the paging counters and the list, then calls getRecommendedNews. Each
 * successful response appends its items, records the current and last page from the response meta,
 * rebuilds the adapter and installs the touch listener that calls getRecommendedNews again at the
 * bottom. A failed request shows the no-internet panel, whose refresh resets paging and starts
 * over. The page counters are static, so every instance of this fragment shares them.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.Adapters.RecommendedNewsAdapter;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.RecommendedNewsResponse;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendedNewsFragment extends ParentFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.content_frame)
    LinearLayout contentFrame;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.simpleSwipeRefreshLayout)
    SwipeRefreshLayout simpleSwipeRefreshLayout;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;
    /**
     * Holds every item loaded so far across pages; cleared before each fresh load.
     */
    private List<RecommendedNewsResponse.Datum> list = new ArrayList<>();
    int index;

    /**
     * Stores index both in the field and in the argument bundle, and onCreateView reads it from
     * the bundle.
     */
    public RecommendedNewsFragment(int index) {
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    /**
     * Used when the system recreates this screen; index then comes back from the arguments.
     */
    public RecommendedNewsFragment() {
    }

    /**
     * total_pages holds the last page number from the response meta; onCreateView and the retry
     * handler reset both counters to 0 before a fresh load.
     */
    static int total_pages = 0;
    static int current_page = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.bind(this, view);
        // Pull-to-refresh is switched off; new data comes only from bottom-of-scroll paging and
        // the retry panel.
        simpleSwipeRefreshLayout.setEnabled(false);
        index = getArguments().getInt("index");

        // Index 0 shows menu1 and home1 and hides back; any other index shows back and home and
        // hides menu1.
        if (index == 0) {
            MainActivity.category.setVisibility(View.VISIBLE);
            MainActivity.title.setVisibility(View.GONE);
            MainActivity.title2.setVisibility(View.VISIBLE);
            MainActivity.title2.setText("HotNews");
            MainActivity.menu.setVisibility(View.GONE);
            MainActivity.menu1.setVisibility(View.VISIBLE);
            MainActivity.back.setVisibility(View.GONE);
            MainActivity.recommended.setVisibility(View.GONE);
            MainActivity.share.setVisibility(View.GONE);
            MainActivity.search.setVisibility(View.VISIBLE);
            MainActivity.searchView.setVisibility(View.GONE);
            MainActivity.home1.setVisibility(View.VISIBLE);
            MainActivity.home.setVisibility(View.GONE);
        } else {
            MainActivity.category.setVisibility(View.VISIBLE);
            MainActivity.title.setVisibility(View.GONE);
            MainActivity.title2.setVisibility(View.VISIBLE);
            MainActivity.title2.setText("HotNews");
            MainActivity.menu.setVisibility(View.GONE);
            MainActivity.menu1.setVisibility(View.GONE);
            MainActivity.back.setVisibility(View.VISIBLE);
            MainActivity.recommended.setVisibility(View.GONE);
            MainActivity.share.setVisibility(View.GONE);
            MainActivity.search.setVisibility(View.VISIBLE);
            MainActivity.searchView.setVisibility(View.GONE);
            MainActivity.home1.setVisibility(View.GONE);
            MainActivity.home.setVisibility(View.VISIBLE);
        }
        current_page = 0;
        total_pages = 0;
        list.clear();
        getRecommendedNews();

        return view;
    }

    private void getRecommendedNews() {
        // Page 0 means a fresh load, so the full-screen progress bar shows; later pages use the
        // small progress bar set by the scroll listener.
        if (current_page == 0) {
            progressBar.setVisibility(View.VISIBLE);
            noInternetFoundPanel.setVisibility(View.GONE);
        }
        // current_page is incremented before it is sent, so the first call asks for "1"; after a
        // failure it stays advanced until a retry resets it.
        apiInterface.getRecommendedNews("" + ++current_page).enqueue(new Callback<RecommendedNewsResponse>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onResponse(Call<RecommendedNewsResponse> call, Response<RecommendedNewsResponse> response) {
                // Both bars are hidden because either a first load or a later page may be the
                // request that just finished.
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                if (response.code() == mConstant.OK) {

                    RecommendedNewsResponse response1 = response.body();
                    if (response1.getData().size() == 0) {
                        recyclerview.setVisibility(View.GONE);
                        noInternetFoundPanel.setVisibility(View.GONE);
                        message.setVisibility(View.VISIBLE);
                        message.setText("No Recommended News Found");
                    } else {
                        noInternetFoundPanel.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        message.setVisibility(View.GONE);

                        // The server's meta overrides the local counter: with current_page 1 and
                        // last_page 3, bottom scrolls fetch pages 2 and 3, then current_page <
                        // total_pages is false and paging stops.
                        current_page = response1.getMeta().getCurrent_page();
                        total_pages = response1.getMeta().getLast_page();

                        list.addAll(response1.getData());
                        // A new layout manager and a new adapter over the whole accumulated list
                        // replace the old ones on every page.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerview.setLayoutManager(layoutManager);
                        RecommendedNewsAdapter adapter = new RecommendedNewsAdapter(mContext, list);
                        recyclerview.setAdapter(adapter);

                        // load the next page once the scroll view reaches its bottom
                        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                View view1 = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                                // diff is how far the last child's bottom lies below the visible
                                // bottom edge; with child bottom 2400, height 800 and scrollY 1600
                                // it is 0, meaning fully scrolled.
                                int diff = (view1.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));

                                // While the small progress bar shows, a page is still on its way.
                                if (diff == 0 && current_page < total_pages && progress.getVisibility() != View.VISIBLE) {
                                    progress.setVisibility(View.VISIBLE);
                                    getRecommendedNews();
                                }
                                // Returning false lets the scroll view still handle the touch and
                                // scroll normally.
                                return false;
                            }
                        });
                    }

                } else {
                    // Any non-OK code shows the same message as an empty result.
                    recyclerview.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                    message.setText("No Recommended News Found");
                }
            }

            @Override
            public void onFailure(Call<RecommendedNewsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                Log.e("error", t.toString());
                recyclerview.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // Retry clears the list and both counters so the next request starts again
                        // from page 1.
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        getRecommendedNews();
                    }
                });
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
