/*
 * Shows every news category in a two-column grid, fetching it page by page through apiInterface.
 * onCreateView sets up the MainActivity toolbar views according to the argument i, resets the
 * paging state and starts the first request. getCategories advances current_page, enqueues the
 * call and, on success, appends that page to list and rebuilds the grid. Touching the scroll view
 * while it sits at its bottom edge asks for the next page while pages remain. Pull-to-refresh and
 * the error panel's retry both clear the list and counters before reloading page 1; the counters
 * are static, so every instance shares them.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.Adapters.AllCategoriesAdapter;
import com.telsaria.newsandroidapp.DetectConnection;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.AllCategoryResponse;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a grid of all news categories, loaded page by page.
 */
public class CategoryFragment extends ParentFragment {

    @BindView(R.id.simpleSwipeRefreshLayout)
    SwipeRefreshLayout simpleSwipeRefreshLayout;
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

    @BindView(R.id.message)
    TextView message;

    /**
     * Holds every page loaded so far, in order; each successful page is appended, and a new
     * adapter is built over the whole list.
     */
    private List<AllCategoryResponse.Datum> list = new ArrayList<>();
    /**
     * Both counters are static, so every CategoryFragment instance shares them; onCreateView and
     * the refresh paths each reset them.
     */
    static int total_pages, current_page;
    /**
     * Replaced by a new two-column GridLayoutManager after every successful page.
     */
    RecyclerView.LayoutManager layoutManager;
    /** The latest page request; a pull-to-refresh cancels it before loading page 1 anew. */
    Call<AllCategoryResponse> call;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;
    /**
     * Chooses the toolbar setup in onCreateView: 0 shows menu1 and home1, and any other value
     * shows back and home instead.
     */
    int i = 0;

    /**
     * Used when the system recreates this screen; i then comes back from the arguments.
     */
    public CategoryFragment() {
    }

    /**
     * i goes into the arguments as well as the field, because onCreateView reads it back from the
     * arguments; the value then survives when the screen is recreated through the empty
     * constructor.
     */
    public CategoryFragment(int i) {
        this.i = i;
        Bundle args = new Bundle();
        args.putInt("i", i);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, and the int constructor guarantees that.
        i = getArguments().getInt("i");
        // The two branches differ only in menu1 versus back and home1 versus home; the title,
        // search and recommended views are set the same way in both.
        if (i == 0) {
            MainActivity.category.setVisibility(View.GONE);
            MainActivity.title.setVisibility(View.GONE);
            MainActivity.title2.setVisibility(View.VISIBLE);
            MainActivity.title2.setText("Category");
            MainActivity.menu.setVisibility(View.GONE);
            MainActivity.menu1.setVisibility(View.VISIBLE);
            MainActivity.back.setVisibility(View.GONE);
            MainActivity.share.setVisibility(View.GONE);
            MainActivity.search.setVisibility(View.VISIBLE);
            MainActivity.recommended.setVisibility(View.VISIBLE);
            MainActivity.searchView.setVisibility(View.GONE);
            MainActivity.home1.setVisibility(View.VISIBLE);
            MainActivity.home.setVisibility(View.GONE);
        } else {
            MainActivity.category.setVisibility(View.GONE);
            MainActivity.title.setVisibility(View.GONE);
            MainActivity.title2.setVisibility(View.VISIBLE);
            MainActivity.title2.setText("Category");
            MainActivity.menu.setVisibility(View.GONE);
            MainActivity.menu1.setVisibility(View.GONE);
            MainActivity.back.setVisibility(View.VISIBLE);
            MainActivity.share.setVisibility(View.GONE);
            MainActivity.search.setVisibility(View.VISIBLE);
            MainActivity.recommended.setVisibility(View.VISIBLE);
            MainActivity.searchView.setVisibility(View.GONE);
            MainActivity.home.setVisibility(View.VISIBLE);
            MainActivity.home1.setVisibility(View.GONE);
        }
        // The counters are static, so an earlier instance or view may have left values in them;
        // without this reset, paging would resume mid-way instead of starting at page 1.
        current_page = 0;
        total_pages = 0;
        list.clear();

        // current_page is 0 at this point, so getCategories shows the full-screen progress bar and
        // hides the grid.
        getCategories();
        simpleSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the large progress bar shown by
                // getCategories for page 1 takes its place.
                simpleSwipeRefreshLayout.setRefreshing(false);
                current_page = 0;
                total_pages = 0;
                // Pages are appended to list, so it must be emptied before a reload or page 1
                // would appear twice, and a page still on its way must not land in it.
                list.clear();
                // The cancelled call ends in onFailure, which returns early when it sees
                // isCanceled, so it neither shows the error panel nor adds to list.
                call.cancel();
                // When offline, only a toast appears, and list and counters stay empty until the
                // next refresh.
                if (DetectConnection.checkInternetConnection(getActivity())) {
                    getCategories();
                } else {
                    Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
                    simpleSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        return view;
    }

    /**
     * A refresh listener that, unlike the one in onCreateView, resets neither the counters nor
     * list, so a refresh would load the next page onto the existing ones; calling this replaces
     * whichever listener is set.
     */
    private void setRefreshing() {
        simpleSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (DetectConnection.checkInternetConnection(getActivity())) {
                    getCategories();
                } else {
                    Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
                    simpleSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Loads the next page of categories from the API and shows them in the grid.
     * More pages are requested when the scroll view is touched at its bottom.
     */
    private void getCategories() {
        // Only the first page swaps the whole grid for the large progress bar; later pages are
        // announced by the small progress bar, which the touch listener shows.
        if (current_page == 0) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            noInternetFoundPanel.setVisibility(View.GONE);
        }

        // Pre-increment: with current_page 0 the request is for "1", and the counter is already 1
        // before any answer arrives; the page number travels as a string.
        call = apiInterface.getAllCategories(++current_page + "");
        call.enqueue(new Callback<AllCategoryResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<AllCategoryResponse> call, Response<AllCategoryResponse> response) {
                // Both bars are hidden whichever one announced this load.
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                if (response.code() == mConstant.OK) {
                    // A page with no data shows "No Category Found" instead of the grid, and the
                    // counters are left as they were.
                    if (response.body().getData().size() == 0) {
                        recyclerview.setVisibility(View.GONE);
                        message.setVisibility(View.VISIBLE);
                        message.setText("No Category Found");
                        noInternetFoundPanel.setVisibility(View.GONE);
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        noInternetFoundPanel.setVisibility(View.GONE);
                        AllCategoryResponse allCategoryResponse = response.body();
                        // The server's meta takes over from the local counter. For example, meta
                        // current_page 2 and last_page 5 allow further loads until current_page
                        // reaches 5.
                        current_page = allCategoryResponse.getMeta().getCurrent_page();
                        total_pages = allCategoryResponse.getMeta().getLast_page();
                        list.addAll(allCategoryResponse.getData());
                        layoutManager = new GridLayoutManager(mContext, 2);
                        recyclerview.setLayoutManager(layoutManager);
                        AllCategoriesAdapter adapter = new AllCategoriesAdapter(mContext, list);
                        recyclerview.setAdapter(adapter);
                        // The touch listener is set again after every page, replacing the previous
                        // one, so only one is active.
                        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // diff is the gap between the last child's bottom and the bottom
                                // of the visible area. For example, a child bottom of 2400 with
                                // height 1800 and scrollY 600 gives 0, which means the view is
                                // scrolled fully down.
                                View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                                int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));
                                if (diff == 0) {
                                    // Stops once the last page is loaded, e.g. page 3 of 3
                                    // requests nothing, and waits while the small progress bar
                                    // shows that a page is still on its way.
                                    if (current_page < total_pages && progress.getVisibility() != View.VISIBLE) {
                                        progress.setVisibility(View.VISIBLE);
                                        getCategories();
                                    }
                                }
                                // Returning false leaves the touch unconsumed, so the scroll view
                                // still scrolls normally.
                                return false;
                            }
                        });
                    }
                } else {
                    // A response other than OK shows the message in place of the grid and leaves
                    // the counters and list as they are.
                    recyclerview.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                    message.setText("No Category Found");
                }
            }

            @Override
            public void onFailure(Call<AllCategoryResponse> call, Throwable t) {
                // A request cancelled by a refresh changes nothing.
                if (call.isCanceled()) {
                    return;
                }
                // From here on, the failure is real: both bars go away and the grid is replaced by
                // the error panel.
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                recyclerview.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                // Retry resets paging the same way pull-to-refresh does, so the list starts again
                // from page 1; no call needs cancelling, because this one has already failed.
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        getCategories();
                    }
                });
                // The error panel also offers a jump to favourites, which MainActivity loads as a
                // new fragment.
                noInternetFoundPanel.goToFavourite(new GoToFavouriteCallback() {
                    @Override
                    public void onFavouriteCall() {
                        ((MainActivity) mContext).loadFragment(new favouriteFragment(), true);
                    }
                });

                Log.e("error", t.toString());
            }
        });
    }

}
