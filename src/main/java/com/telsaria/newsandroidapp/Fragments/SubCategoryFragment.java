/*
 * Shows one news category: a horizontal strip of its subcategories above a vertical, paged list of
 * its news, both fetched with Retrofit through the inherited apiInterface. onCreateView reads the
 * category id from the arguments, sets the shared MainActivity toolbar widgets, starts the
 * subcategory request, resets the paging state and requests the first news page. Each successful
 * news page is appended to list, and the adapter is rebuilt over it. A touch listener on the
 * scroll view then asks getNewsBycategory for the next page when the bottom is reached. A failed
 * news request shows the no-internet panel, whose refresh restarts both requests from page one.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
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

import com.telsaria.newsandroidapp.Adapters.NewsByCategoryAdapter;
import com.telsaria.newsandroidapp.Adapters.SybcategoryAdapter;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.NewsByCategoryResponse;
import com.telsaria.newsandroidapp.model.SubcategoryResponse;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryFragment extends ParentFragment {

    @BindView(R.id.rv_subCategories)
    RecyclerView rvSubCategories;
    @BindView(R.id.subcategories_panel)
    CardView subcategoriesPanel;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Category id taken from the "brand_id" argument and passed to both requests.
     */
    String catid;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;
    /**
     * Paging state of the news list: current_page is the last page requested or reported by the
     * server, and total_pages is the server's last page. Being static, they are shared by every
     * instance of this class, which is why onCreateView and the refresh handler reset both before
     * loading page one.
     */
    static int total_pages, current_page;
    /**
     * Every news item loaded so far, across all pages in arrival order; each page is appended here
     * and the adapter is rebuilt over the whole list.
     */
    private List<NewsByCategoryResponse.Datum> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subcategory, container, false);
        ButterKnife.bind(this, view);

        // MainActivity exposes its toolbar widgets as static fields. This screen shows the
        // category, back, search, recommended and home controls and hides the others.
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
        // The fragment must be created with arguments holding a "brand_id" string, since
        // getArguments() is used without a check.
        catid = getArguments().getString("brand_id");// getting category id
        getSubcategories(catid);//will display the sub category under the category
        // The reset must precede getNewsBycategory. That method pre-increments current_page, so 0
        // makes it request page "1" and also makes it show the main progress bar.
        current_page = 0;
        total_pages = 0;
        list.clear();
        getNewsBycategory(catid);//will display the list of news under the category

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getSubcategories(String catid) {
        // progressBar is also shown and hidden by getNewsBycategory, so whichever of the two
        // responses arrives first hides it.
        progressBar.setVisibility(View.VISIBLE);
        noInternetFoundPanel.setVisibility(View.GONE);
        apiInterface.getsubcategory(catid).enqueue(new Callback<SubcategoryResponse>() {
            @Override
            public void onResponse(Call<SubcategoryResponse> call, Response<SubcategoryResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Only a status equal to mConstant.OK counts as success; any other status hides
                // the strip and shows the message.
                if (response.code() == mConstant.OK) {
                    SubcategoryResponse mSubcategoryResponse = response.body();
                    // An empty subcategory list hides the whole card rather than showing an empty
                    // strip.
                    if (mSubcategoryResponse.getData().getSubcategories().size() == 0) {
                        subcategoriesPanel.setVisibility(View.GONE);
                        rvSubCategories.setVisibility(View.GONE);
                    } else {
                        subcategoriesPanel.setVisibility(View.VISIBLE);
                        rvSubCategories.setVisibility(View.VISIBLE);
                        message.setVisibility(View.GONE);
                        // Horizontal and not reversed, so subcategories scroll sideways in the
                        // order the server sent them.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                        rvSubCategories.setLayoutManager(mLayoutManager);
                        SybcategoryAdapter adapter = new SybcategoryAdapter(mContext, mSubcategoryResponse.getData().getSubcategories());
                        rvSubCategories.setAdapter(adapter);

                    }
                } else {
                    rvSubCategories.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                    message.setText("No News Found");
                }
            }

            @Override
            public void onFailure(Call<SubcategoryResponse> call, Throwable t) {
                // A failed subcategory request only logs; the no-internet panel is driven by the
                // news request alone.
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());

            }
        });
    }

    /**
     * Requests the next news page for catid and, on success, appends it to list and arms the
     * scroll trigger for the following page. The page sent is ++current_page, so 0 sends "1"; the
     * response's meta then overwrites current_page with the page the server reports.
     */
    private void getNewsBycategory(final String catid) {
        // Only page one uses the main progress bar; later pages use the smaller progress bar,
        // which the scroll listener shows before calling back in here.
        if (current_page == 0) {
            progressBar.setVisibility(View.VISIBLE);
            noInternetFoundPanel.setVisibility(View.GONE);
        }
        apiInterface.getcategorynews(catid, String.valueOf(++current_page)).enqueue(new Callback<NewsByCategoryResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<NewsByCategoryResponse> call, Response<NewsByCategoryResponse> response) {
                // Both bars are hidden whichever page this response belongs to, which also lets
                // the scroll listener request again.
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                if (response.code() == mConstant.OK) {
                    // An empty page hides the news list and shows the message in its place.
                    if (response.body().getData().size() == 0) {
                        rvNews.setVisibility(View.GONE);
                        message.setVisibility(View.VISIBLE);
                        message.setText("No News Found");
                    } else {
                        rvNews.setVisibility(View.VISIBLE);
                        categoryName.setVisibility(View.GONE);
                        NewsByCategoryResponse mNewsByCategoryResponse = response.body();
                        // Taking both values from meta keeps the scroll check in step with the
                        // server; for example, current_page 2 with last_page 5 leaves three more
                        // pages to load.
                        current_page = mNewsByCategoryResponse.getMeta().getCurrent_page();
                        total_pages = mNewsByCategoryResponse.getMeta().getLast_page();
                        list.addAll(mNewsByCategoryResponse.getData());
                        // A new layout manager and a new adapter are set for every page, each
                        // covering the full accumulated list.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        rvNews.setLayoutManager(linearLayoutManager);
                        NewsByCategoryAdapter adapter = new NewsByCategoryAdapter(getActivity(), list);
                        rvNews.setAdapter(adapter);
                        // load the next page once the list is scrolled to the bottom
                        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                // Zero means the last child's bottom equals the view height plus
                                // the scroll offset, i.e. the content is scrolled to its end; for
                                // example, bottom 2400, height 800 and scrollY 1600 give 0.
                                if ((nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {
                                    // While the small progress bar shows, a page is still on its way.
                                    if (current_page < total_pages && progress.getVisibility() != View.VISIBLE) {
                                        progress.setVisibility(View.VISIBLE);
                                        getNewsBycategory(catid);
                                    }
                                }
                                // Returning false leaves the touch unconsumed, so the scroll view
                                // still scrolls normally.
                                return false;
                            }
                        });
                    }
                } else {
                    // A non-OK status hides the news list and shows the message.
                    rvNews.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                    message.setText("No News Found");
                }
            }

            @Override
            public void onFailure(Call<NewsByCategoryResponse> call, Throwable t) {
                // Hides both progress bars and the news list before the no-internet panel is
                // shown.
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                Log.e("error", t.toString());
                rvNews.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                // Refresh starts over as on creation: paging and list are reset before both
                // requests are sent again, so page 1 is requested.
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        getSubcategories(catid);
                        getNewsBycategory(catid);
                    }
                });
                // The panel's favourites action opens favouriteFragment through
                // MainActivity.loadFragment; mContext must be a MainActivity for the cast to
                // succeed.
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
