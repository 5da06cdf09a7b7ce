/*
 * Shows one news article. onCreateView reads the id, and optionally the category and date, from
 * the fragment arguments and switches MainActivity's shared toolbar views. It then either shows an
 * interstitial first or fetches the detail and related news right away. The detail response fills
 * the image pager, the header and a WebView, and stores image, headline, id, detail and web_link,
 * which the favourite toggle, the SQLite insert and the article share read later. Related news
 * fill a horizontal RecyclerView. The static addTime counter is shared by every instance, so the
 * ad rhythm runs across successive detail screens, and the AdView follows the resume, pause and
 * destroy callbacks.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsaria.newsandroidapp.Adapters.CircularViewPagerHandler;
import com.telsaria.newsandroidapp.Adapters.DetailBannerPagerAdapter;
import com.telsaria.newsandroidapp.Adapters.RelatedNewsAdapter;
import com.telsaria.newsandroidapp.MVP.MD5;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.SplashScreen;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.NewsDetailResponse;
import com.telsaria.newsandroidapp.model.RelatedNewsResponse;
import com.telsaria.newsandroidapp.utils.DatabaseHandler2;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailFragment extends ParentFragment {

    Call<NewsDetailResponse> call;

    /**
     * Copied from the arguments in onCreateView; catname, catid and date1 stay null when their
     * keys are absent, and setData hides the category row when catname is null.
     */
    String news_id;
    String catname;
    String catid;
    String date1;
    private SQLiteDatabase db;
    @BindView(R.id.pager1)
    ViewPager pager;
    @BindView(R.id.indicator1)
    CircleIndicator indicator;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.postTitle)
    TextView postTitle;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.bannerImage)
    ImageView bannerImage;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.categoryrellayout)
    RelativeLayout categoryrellayout;
    @BindView(R.id.title_related)
    TextView titleRelated;
    @BindView(R.id.rv_Related)
    RecyclerView rvRelated;
    @BindView(R.id.relatedlayout)
    LinearLayout relatedlayout;
    @BindView(R.id.favorite)
    FloatingActionButton favorite;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;

    /**
     * Created in onCreateView and used for the favourite lookup after loading, the toggle's delete
     * and the insert in setDataToDataBase.
     */
    DatabaseHandler2 databaseHandler;
    /**
     * Set from the detail response; shareAppWithurl appends it to the share text.
     */
    public String web_link;
    /**
     * Static, so the count carries over from one detail screen to the next; it starts at 1 and
     * every onCreateView raises it by one, either directly or inside showAd.
     */
    public static int addTime = 1;
    InterstitialAd mInterstitialAd;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.postDescWebView)
    WebView postDescWebView;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * These are set by this screen's successful detail response. The favourite lookup and insert
     * read them, so they describe the item this screen shows, and id stays null until it loads.
     */
    public String image, headline, id;
    /**
     * Raw article HTML from the response, stored in the NewsDetail column when the item is
     * favourited.
     */
    public String detail;

    /**
     * Rebuilt by setPager on each successful detail response and handed to the pager adapter.
     */
    ArrayList<String> sliderImages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_detail_page, container, false);
        // Binding has to come before any use of the @BindView fields, such as mAdView and
        // progressBar, in the branches below.
        ButterKnife.bind(this, view);
        // Switches MainActivity's shared static toolbar views into the detail layout: back,
        // search, recommended, share and home are shown, while menu and both titles are hidden.
        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("Detail");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity. home1.setVisibility(View.GONE);
        MainActivity. home.setVisibility(View.VISIBLE);
        databaseHandler = new DatabaseHandler2(mContext);

        MainActivity.share.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);

        // getArguments() must be non-null here and is expected to carry "id"; cat_name, cat_id and
        // date are optional.
        news_id = getArguments().getString("id");
        if (getArguments().getString("cat_name") != null) {
            catname = getArguments().getString("cat_name");
        }
        if (getArguments().getString("cat_id") != null) {
            catid = getArguments().getString("cat_id");
        }
        if (getArguments().getString("date") != null) {
            date1 = getArguments().getString("date");
        }
        // Every third detail view shows an interstitial; the content is loaded once the ad closes or fails
        if (addTime % 3 == 0) {
            showAd();
        } else if (addTime % 6 == 0) {
            addTime++;
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            mAdView.loadAd(adRequest);
        } else {
            addTime++;
            getNewsDetail(news_id);
            getRelatednews(news_id);
        }

        // The share button in MainActivity is re-pointed on each detail screen and shares the
        // app's store link, not the article link.
        MainActivity.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        return view;
    }

    /**
     * Raises addTime first and then requests an interstitial. The article is fetched only from
     * onAdFailedToLoad or onAdClosed, so the detail views stay empty while the ad loads or is on
     * screen.
     */
    private void showAd() {
        addTime++;
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        MD5.md5(deviceId).toUpperCase();

        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    showInterstitial();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed ad still loads the content, so a missing ad does not block the article.
                getNewsDetail(news_id);
                getRelatednews(news_id);
            }

            @Override
            public void onAdClosed() {
                getNewsDetail(news_id);
                getRelatednews(news_id);
            }
        });
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Fetches the article detail for newsId. The call is kept in a field so onDestroy can cancel
     * it.
     */
    private void getNewsDetail(final String newsId) {
        // The progress bar is shared with getRelatednews, so whichever response arrives first
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        noInternetFoundPanel.setVisibility(View.GONE);
        call = apiInterface.getNewsDetail(newsId);
        call.enqueue(new Callback<NewsDetailResponse>() {
            @Override
            public void onResponse(Call<NewsDetailResponse> call, Response<NewsDetailResponse> response) {

                progressBar.setVisibility(View.GONE);

                // Only a status equal to mConstant.OK counts as success; any other code hides the
                // header and category row and leaves the error panel hidden.
                if (response.code() == mConstant.OK) {
                    appBarLayout.setVisibility(View.VISIBLE);
                    noInternetFoundPanel.setVisibility(View.GONE);
                    categoryrellayout.setVisibility(View.VISIBLE);
                    NewsDetailResponse newsDetailResponse = response.body();
                    // These fields feed shareAppWithurl, the favourite check below, onViewClicked
                    // and setDataToDataBase, so they always describe the last successful response.
                    web_link = newsDetailResponse.getData().getWeb_url();
                    image = newsDetailResponse.getData().getPrimary_image();
                    headline = newsDetailResponse.getData().getHeadline();
                    id = newsDetailResponse.getData().getId();
                    detail = newsDetailResponse.getData().getDetails();
                    setPager(response.body().getData());
                    setData(response.body().getData());


                   /*
                   * This code checks whether the data already exists or not.
                   * If yes then changes Favourite icon favourited and vice versa*/

                    String favcheck = databaseHandler.Exist(id);

                    if (id.equals(favcheck)) {
                        favorite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.favorited_icon));
                    } else {
                        favorite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unfavorite_icon));
                    }


                } else {
                    appBarLayout.setVisibility(View.GONE);
                    categoryrellayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<NewsDetailResponse> call, Throwable t) {
                // When the request fails without a response, the error panel appears. Its refresh
                // reruns both requests for the same id, and its favourites link opens
                // favouriteFragment on the back stack.
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                appBarLayout.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        getNewsDetail(newsId);
                        getRelatednews(newsId);
                    }
                });

                noInternetFoundPanel.goToFavourite(new GoToFavouriteCallback() {
                    @Override
                    public void onFavouriteCall() {
                        ((MainActivity) mContext).loadFragment(new favouriteFragment(),true);
                    }
                });
            }
        });

    }

    /**
     * Builds the slide list in this order: the YouTube link if present, then the primary image,
     * then each optional image. For example, a link, a primary image and two optional images give
     * four pages. The primary image is added without a check, and the indicator is attached only
     * when there is more than one slide.
     */
    private void setPager(NewsDetailResponse.Data data) {
        sliderImages.clear();
        if (data.getYoutube_link() != null) {
            sliderImages.add(data.getYoutube_link());
        }

        sliderImages.add(data.getPrimary_image());

        // getOptionalImages() must return a non-null list; it is read again on each pass of the
        // loop.
        for (int i = 0; i < data.getOptionalImages().size(); i++) {
            sliderImages.add(data.getOptionalImages().get(i).getImage());
        }

        DetailBannerPagerAdapter detailBannerPagerAdapter = new DetailBannerPagerAdapter(getChildFragmentManager(), sliderImages, false);
        pager.setAdapter(detailBannerPagerAdapter);
        pager.setOnPageChangeListener(new CircularViewPagerHandler(pager));

        if (sliderImages.size() > 1) {
            indicator.setViewPager(pager);
        } else if (sliderImages.size() == 0) {
            pager.setVisibility(View.GONE);
        }
    }

    /**
     * A SplashScreen.status of 1 selects right-to-left for the three header texts and for the dir
     * attribute of the HTML; any other value gives left-to-right.
     */
    private void setData(NewsDetailResponse.Data data) {


        if (SplashScreen.status == 1) {
            postTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            categoryName.setTextDirection(View.TEXT_DIRECTION_RTL);
            date.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            postTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            categoryName.setTextDirection(View.TEXT_DIRECTION_LTR);
            date.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // This only hides the row; setText below still runs with the null value.
        if (catname == null) {
            categoryrellayout.setVisibility(View.GONE);
        }

        categoryName.setText(catname);
        date.setText(date1);
        // String.valueOf turns a null catid into the text "null", which is what
        // SubCategoryFragment then receives as brand_id.
        categoryrellayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new SubCategoryFragment();
                Bundle bundle =new Bundle();
                bundle.putString("brand_id", String.valueOf(catid));
                fragment.setArguments(bundle);
                ((MainActivity) mContext).loadFragment(fragment,true);
            }
        });

        postDescWebView.setVisibility(View.VISIBLE);
        // The details HTML is inserted into a minimal document as it is, with no base URL.
        if (SplashScreen.status == 1) {
            postDescWebView.loadDataWithBaseURL(null, "<html dir=\"rtl\" lang=\"\"><body>" + data.getDetails() + "</body></html>", "text/html; charset=utf-8", "UTF-8", null);

        } else {
            postDescWebView.loadDataWithBaseURL(null, "<html dir=\"ltr\" lang=\"\"><body>" + data.getDetails() + "</body></html>", "text/html; charset=utf-8", "UTF-8", null);
        }
        postTitle.setText(data.getHeadline());

    }

    /**
     * Runs alongside getNewsDetail for the same id. A success builds a new horizontal layout
     * manager and adapter each time, a non-OK code hides the related section, and a failure only
     * logs the error and hides the shared progress bar.
     */
    private void getRelatednews(String newsId) {
        progressBar.setVisibility(View.VISIBLE);
        Call<RelatedNewsResponse> responseCall = apiInterface.getRelatedNews(newsId);
        responseCall.enqueue(new Callback<RelatedNewsResponse>() {
            @Override
            public void onResponse(Call<RelatedNewsResponse> call, Response<RelatedNewsResponse> response) {
                progressBar.setVisibility(View.GONE);

                if (response.code() == mConstant.OK) {
                    relatedlayout.setVisibility(View.VISIBLE);

                    titleRelated.setVisibility(View.VISIBLE);
                    titleRelated.setText("Related News");
                    RelatedNewsResponse relatedNewsResponse = response.body();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    rvRelated.setLayoutManager(layoutManager);
                    RelatedNewsAdapter relatedNewsAdapter = new RelatedNewsAdapter(mContext, relatedNewsResponse.getData());
                    rvRelated.setAdapter(relatedNewsAdapter);
                } else {
                    relatedlayout.setVisibility(View.GONE);
                            titleRelated.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<RelatedNewsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());
            }
        });

    }


    /**
     * Shares the article's web_link after the app name; before the detail response arrives,
     * web_link is null and the text ends in "null".
     */
    public void shareAppWithurl() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Try this" + " " + getResources().getString(R.string.app_name) + " " + web_link);
        startActivity(Intent.createChooser(intent, "Share Using"));
    }

    /**
     * The store URL is built from the application's package name, so it follows the installed app
     * id.
     */
    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Download The" + " " + getResources().getString(R.string.app_name) + " " + "App:" + " " + "https://play.google.com/store/apps/details?id=" +mContext.getApplicationContext().getPackageName());
        startActivity(Intent.createChooser(intent, "Share Using"));
    }

    /**
     * Inserts a row built from the fields of this screen's loaded detail, with the IsFavourite
     * column holding the news id. SQLiteDatabase.insert returns -1 on error, hence the negative
     * check.
     */
    public void setDataToDataBase() {
        // Writes to table data2 through a writable handle kept in the db field.
        db = databaseHandler.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ImgFavourite", image);
        contentValues.put("HeadLine", headline);
        contentValues.put("NewsDetail", detail);
        contentValues.put("IsFavourite", id);
        long i = db.insert("data2", null, contentValues);
        if (i < 0) {
            Toast.makeText(mContext, "Something went wrong. Please try again later...", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "Item added to your favourite list", Toast.LENGTH_LONG).show();
            favorite.setImageResource(R.drawable.favorited_icon);
        }
    }

    /**
     * Toggles the favourite: deletes the row when one exists, otherwise inserts one. Before the
     * detail has loaded (id null) a tap does nothing. deleteEntry2 needs a numeric id, because
     * Long.parseLong throws NumberFormatException otherwise.
     */
    @OnClick({R.id.favorite})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.favorite && id != null) {
            String favcheck = databaseHandler.Exist(id);
            // This is the same membership test used after loading: the item counts as favourited
            // when Exist returns a value equal to id.
            if (id.equals(favcheck)) {
                databaseHandler.deleteEntry2(Long.parseLong(id));
                favorite.setImageResource(R.drawable.unfavorite_icon);
                Toast.makeText(getContext().getApplicationContext(), "Item Removed From Your Favourite List", Toast.LENGTH_SHORT).show();
            } else {
                setDataToDataBase();
                favorite.setBackgroundResource(R.drawable.favorited_icon);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The AdView is released before the fragment's own teardown, and the pending detail
        // request is cancelled after it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }

    }




}
