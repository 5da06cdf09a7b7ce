/*
 * Shows the paged news of one subcategory in a single vertical list. onCreateView reads the
 * subcategory id from the arguments, sets the shared MainActivity toolbar widgets, resets the
 * paging state and asks getNewsBycategory for page one. Each successful page is appended to list,
 * and the adapter is rebuilt over it. A touch listener on the scroll view requests the next page
 * once the bottom is reached. A failed request shows the no-internet panel, whose refresh starts
 * again from page one.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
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
import butterknife.Unbinder;

import com.telsaria.newsandroidapp.Adapters.SubCategoryNewsAdapter;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.SubCategoryNewsResponse;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubcategoryNewsFragment extends ParentFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    /**
     * Subcategory id taken from the "subcat_id" argument.
     */
    String subcat_id;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.message)
    TextView message;
    /**
     * Static paging state, shared by every instance of this class: current_page is the last page
     * requested or reported, and total_pages is the server's last page. Both are reset before each
     * load of page one.
     */
    static int total_pages, current_page;
    /**
     * Items from every page loaded so far, in arrival order; the adapter is rebuilt over this list
     * after each page.
     */
    private List<SubCategoryNewsResponse.Datum> list = new ArrayList<>();
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subcategory_news_fragment, container, false);
        ButterKnife.bind(this, view);

        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);
        // The fragment must be created with arguments holding a "subcat_id" string.
        subcat_id = getArguments().getString("subcat_id");
        // Reset before the request because getNewsBycategory pre-increments current_page: 0
        // becomes a request for page "1" and also selects the main progress bar.
        current_page = 0;
        total_pages = 0;
        list.clear();
        getNewsBycategory(subcat_id);// will get the news under the sub category


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Sends ++current_page as the page number, so each call asks for the page after the last one
     * recorded. On success, meta replaces current_page and total_pages with the server's values.
     */
    private void getNewsBycategory(final String subcat_id) {
        // Only page one uses the main progress bar; later pages use progress, which the scroll
        // listener shows before calling back in here.
        if (current_page == 0) {
            progressBar.setVisibility(View.VISIBLE);
            noInternetFoundPanel.setVisibility(View.GONE);
        }
        apiInterface.getsubcategorynews(subcat_id, String.valueOf(++current_page)).enqueue(new Callback<SubCategoryNewsResponse>() {

            @RequiresApi(api = Build.VERSION_CODES.M)

            @Override
            public void onResponse(Call<SubCategoryNewsResponse> call, Response<SubCategoryNewsResponse> response) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                if (response.code() == mConstant.OK) {
                    // An empty page hides both the list and the no-internet panel and shows the
                    // message.
                    if (response.body().getData().size() == 0) {
                        recyclerview.setVisibility(View.GONE);
                        noInternetFoundPanel.setVisibility(View.GONE);
                        message.setVisibility(View.VISIBLE);
                        message.setText("No News Found");
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        noInternetFoundPanel.setVisibility(View.GONE);
                        SubCategoryNewsResponse mSubCategoryNewsResponse = response.body();
                        // For example, current_page 3 with last_page 3 stops further loads,
                        // because the listener needs current_page to be less than total_pages.
                        current_page = mSubCategoryNewsResponse.getMeta().getCurrent_page();
                        total_pages = mSubCategoryNewsResponse.getMeta().getLast_page();
                        list.addAll(mSubCategoryNewsResponse.getData());
                        // The layout manager and the adapter are replaced on every page, and the
                        // adapter covers the whole accumulated list.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerview.setLayoutManager(linearLayoutManager);
                        SubCategoryNewsAdapter adapter = new SubCategoryNewsAdapter(getActivity(), list);
                        recyclerview.setAdapter(adapter);
                        // load the next page once the list is scrolled to the bottom
                        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                // Zero means the last child's bottom equals the view height plus
                                // the scroll offset, i.e. the content is scrolled to its end; for
                                // example, bottom 3000, height 1000 and scrollY 2000.
                                if ((nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {
                                    // While the small progress bar shows, a page is still on its way.
                                    if (current_page < total_pages && progress.getVisibility() != View.VISIBLE) {
                                        progress.setVisibility(View.VISIBLE);
                                        getNewsBycategory(subcat_id);
                                    }
                                }
                                // Not consuming the event keeps normal scrolling working.
                                return false;
                            }
                        });
                    }
                } else {
                    // A non-OK status hides the list and shows the message.
                    recyclerview.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                    message.setText("No News Found");
                }
            }

            @Override
            public void onFailure(Call<SubCategoryNewsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                Log.e("error", t.toString());
                recyclerview.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                // Refresh clears paging and list first, so the retry requests page 1 and shows the
                // main progress bar.
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        getNewsBycategory(subcat_id);
                    }
                });
                // Favourites action: mContext must be a MainActivity for the cast to succeed.
                noInternetFoundPanel.goToFavourite(new GoToFavouriteCallback() {
                    @Override
                    public void onFavouriteCall() {
                        ((MainActivity) mContext).loadFragment(new favouriteFragment(), true);
                    }
                });
            }
        });

    }

}
