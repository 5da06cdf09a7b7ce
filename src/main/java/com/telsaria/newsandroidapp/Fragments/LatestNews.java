/*
 * Drives the home screen's two network loads: getBanners fills a banner ViewPager, and
 * getlatestNews pages through the latest news, appending each page to the shared list and
 * rebuilding the RecyclerView adapter over it. Paging state lives in the static fields
 * current_page and total_pages. onCreateView, the swipe refresh and the no-internet retry each
 * reset both fields to 0 and clear the list before page 1 is requested again. Further pages are
 * requested from a touch listener on the scroll view once its content bottom is reached. Both
 * requests toggle the same progress bar and scroll view, so whichever response arrives last
 * decides their visibility.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.Adapters.CircularViewPagerHandler;
import com.telsaria.newsandroidapp.Adapters.LatestNewsBannersPagerAdapter;
import com.telsaria.newsandroidapp.Adapters.NewsListAdapterWithOutAd;
import com.telsaria.newsandroidapp.DetectConnection;
import com.telsaria.newsandroidapp.MVP.MD5;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.HomeBannerResponse;
import com.telsaria.newsandroidapp.model.LatestNewsResponse;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: a banner pager loaded by getBanners above a paged list of latest news. It
 * supports pull-to-refresh, and it loads more pages when the scroll view reaches its bottom.
 */
public class LatestNews extends ParentFragment {

    /**
     * Accumulates news items across pages: every successful response appends to it, and each reset
     * clears it before the next first-page request.
     */
    private List<LatestNewsResponse.Datum> list = new ArrayList<>();
    public static NewsListAdapterWithOutAd adapter1;
    @BindView(R.id.recyclerview)RecyclerView recyclerview;
    @BindView(R.id.pager)ViewPager pager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    Call<HomeBannerResponse> call;
    /** The latest news page request; a refresh and onDestroyView cancel it. */
    Call<LatestNewsResponse> newsCall;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    View view;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;
    public static SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static paging state: current_page is the last page requested or reported by the server, and
     * total_pages is the server's last page. Being static, both values outlive this instance and
     * are shared by all instances.
     */
    static int current_page = 0;
    static int total_pages = 0;
    public static int currentPage = 0;
    boolean isRefreshing = false;
    /**
     * Website link from the banner response. Only a non-empty banner response sets it; an empty or
     * failed one leaves the earlier value.
     */
    String web_url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       view = inflater.inflate(R.layout.fragment_latest_news2, container, false);
        ButterKnife.bind(this, view);

        // Sets the shared MainActivity toolbar views for the home screen: title "Home", with
        // category, menu, recommended, search and share visible and the back and home buttons
        // hidden.
        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.back.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title.setText("Home");
        MainActivity.menu.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.VISIBLE);
         MainActivity.share.setVisibility(View.VISIBLE);
         MainActivity.home.setVisibility(View.GONE);
         MainActivity.home1.setVisibility(View.GONE);
        // The paging reset must come before getlatestNews, which pre-increments current_page, so
        // that page 1 is requested and the list starts empty.
        getBanners();
        current_page = 0;
        total_pages=0;
        list.clear();
        getlatestNews();
        // Assigned after the news request is enqueued. Retrofit delivers Android callbacks on the
        // main thread, so this field is set before onResponse uses it.
        swipeRefreshLayout = view.findViewById(R.id.simpleSwipeRefreshLayout);

// implement setOnRefreshListener event on SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // A refresh restarts from page 1. The pending page request is cancelled so
                        // its result is not appended to the cleared list. The spinner stops at
                        // once because the full-screen progress bar takes over while current_page
                        // is 0.
                        current_page = 0;
                        total_pages=0;
                        list.clear();
                        newsCall.cancel();
                        swipeRefreshLayout.setRefreshing(false);
                        // Without a connection only a toast is shown; paging has already been
                        // reset and the list emptied.
                        if (DetectConnection.checkInternetConnection(getActivity())) {
                            getlatestNews();
                            getBanners();
                        } else {
                            Toast.makeText(getActivity(), "Internet Not Available",
                                    Toast.LENGTH_SHORT).show();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        // Logs ANDROID_ID after passing it through MD5.md5 and upper-casing the result.
        Log.i("device id=",MD5.md5(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase());
        // The toolbar share button sends the Play Store link through shareApp, not the website
        // link.
        MainActivity.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        return view;
    }

    /**
     * Loads the banners. The scroll view stays hidden until a response arrives. The request is
     * stored in the call field, so that onDestroyView can cancel it.
     */
    private void getBanners() {
        noInternetFoundPanel.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
        call = apiInterface.sliders();
        call.enqueue(new Callback<HomeBannerResponse>() {
            @Override
            public void onResponse(Call<HomeBannerResponse> call, Response<HomeBannerResponse> response) {
                progressBar.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                // mConstant and apiInterface come from ParentFragment. A non-OK code only clears
                // the message text and leaves the scroll view hidden unless the news response
                // shows it.
                if (response.code() == mConstant.OK) {
                    HomeBannerResponse bannerResponse = response.body();
                    // An empty banner list hides only the banner frame; the news list below still
                    // shows.
                    if (bannerResponse.getData().size()==0) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        noInternetFoundPanel.setVisibility(View.GONE);

                        setbanners(bannerResponse.getData());
                        web_url = bannerResponse.getWebsiteUrl();
                    }
                } else {
                    message.setText("");

                }
            }

            @Override
            public void onFailure(Call<HomeBannerResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error",t.toString());
                message.setVisibility(View.GONE);
                // A failed banner load hides the whole scroll view, news list included, but does
                // not show the no-internet panel.
                nestedScrollView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Builds a fresh adapter over the given banners on each call. setClipToPadding(false) lets
     * pages draw into the pager's padding, and the page margin puts 12 pixels between pages.
     */
    private void setbanners(List<HomeBannerResponse.Datum> list) {
        LatestNewsBannersPagerAdapter adapter = new LatestNewsBannersPagerAdapter(getChildFragmentManager(), list);
        pager.setClipToPadding(false);
        // setting margin values
        pager.setPageMargin(12);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // Page 0 is selected without animation, and then CircularViewPagerHandler becomes the
        // pager's listener. setOnPageChangeListener replaces any listener set earlier through the
        // same method.
        pager.setCurrentItem(0, false);
        pager.setOnPageChangeListener(new CircularViewPagerHandler(pager));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the banner and news requests if they are still pending when the view goes away.
        if (call != null)
            call.cancel();
        // newsCall needs no null check here because onCreateView always calls getlatestNews, which
        // assigns it.
        newsCall.cancel();
    }
    private void getlatestNews() {
        // Only the first page hides the screen behind the full-screen progress bar. Later pages
        // keep the list visible and rely on the small progress bar that the touch listener shows.
        if (current_page==0){
            progressBar.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        }
        // current_page is advanced before the request: from 0 it sends "1", and from 3 it sends
        // "4". The response then overwrites it with the server's current page.
        String next = String.valueOf(++current_page);
        newsCall = apiInterface.getLatestNews(next);
        newsCall.enqueue(new Callback<LatestNewsResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<LatestNewsResponse> call, retrofit2.Response<LatestNewsResponse> response) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                message.setVisibility(View.VISIBLE);
                // Any response code hides both progress bars, which also re-opens the touch
                // listener's guard for the next page.
                if (response.code() == mConstant.OK) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    noInternetFoundPanel.setVisibility(View.GONE);
                    isRefreshing = true;
                    LatestNewsResponse latestResponse = response.body();
                    // Example: meta current_page 2 and last_page 5 let the listener request page
                    // 3. At 5 of 5, no further page is requested.
                    current_page= latestResponse.getMeta().getCurrent_page();
                    total_pages= latestResponse.getMeta().getLast_page();
                    list.addAll(latestResponse.getData());
                    // Each page rebuilds the layout manager and the adapter over the whole
                    // accumulated list, so the RecyclerView gets a new adapter holding every item
                    // loaded so far.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerview.setLayoutManager(layoutManager);
                    NewsListAdapterWithOutAd adapter = new NewsListAdapterWithOutAd(getActivity(), list);
                    recyclerview.setAdapter(adapter);
                    // The touch listener is replaced on each successful page and reads the static
                    // paging fields at touch time.
                    nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // diff is the distance from the last child's bottom to the visible
                            // bottom. For example, a child bottom of 2400, a height of 800 and a
                            // scrollY of 1600 give 0, meaning the bottom is exactly reached.
                            View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                            int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                                    .getScrollY()));

                            // Another page is requested only while the current page is below the
                            // last page, and not while the small progress bar shows that one is
                            // still on its way.
                            if (diff == 0 && current_page<total_pages && progress.getVisibility() != View.VISIBLE) {
                                progress.setVisibility(View.VISIBLE);
                                getlatestNews();
                            }
                            // Returning false leaves the touch to the scroll view, so scrolling
                            // still works.
                            return false;
                        }
                    });
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    message.setText("");
                }
            }

            @Override
            public void onFailure(Call<LatestNewsResponse> call, Throwable t) {
                // On failure the no-internet panel is shown. Its retry resets paging and reloads
                // both banners and news, and its favourites action opens favouriteFragment. A
                // request cancelled by a refresh or onDestroyView changes nothing.
                if (call.isCanceled()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                Log.e("error",t.toString());

                message.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        getBanners();
                        current_page = 0;
                        total_pages=0;
                        list.clear();
                        getlatestNews();
                    }
                });
                noInternetFoundPanel.goToFavourite(new GoToFavouriteCallback() {
                    @Override
                    public void onFavouriteCall() {
                        ((MainActivity)mContext).loadFragment(new favouriteFragment(),true);
                    }
                });
            }
        });

    }
    /**
     * Shares web_url through a chooser. Before any non-empty banner response, the text ends with
     * "null" because Java string concatenation prints a null reference that way.
     */
    public void shareAppWithUrl() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out latest News of "+ getResources().getString(R.string.app_name)+"  at "+web_url);
        startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }

    /**
     * Builds a Play Store details link from the application's package name and offers it through a
     * share chooser.
     */
    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download the "+getResources().getString(R.string.app_name)+" App: https://play.google.com/store/apps/details?id=" + mContext.getApplicationContext().getPackageName());

        startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }
    @Override
    public void onPause() {
        super.onPause();
        // currentPage is reset to 0 here. A pending banner request goes on; onDestroyView
        // cancels it.
        currentPage = 0;
    }
}
