/*
 * Declares the server endpoints as Retrofit calls, with each path relative to the base URL set in
 * Api2. Some calls use GET with values sent as query parameters, and the rest send form-encoded
 * POST fields. Page numbers are passed as strings. Each method returns a Call that the caller
 * enqueues or executes.
 */
package com.telsaria.newsandroidapp.Retrofit;

import com.telsaria.newsandroidapp.model.AllCategoryResponse;
import com.telsaria.newsandroidapp.model.ContactUsResponse;
import com.telsaria.newsandroidapp.model.HomeBannerResponse;
import com.telsaria.newsandroidapp.model.LatestNewsResponse;
import com.telsaria.newsandroidapp.model.NewsByCategoryResponse;
import com.telsaria.newsandroidapp.model.NewsDetailResponse;
import com.telsaria.newsandroidapp.model.RecommendedNewsResponse;
import com.telsaria.newsandroidapp.model.RelatedNewsResponse;
import com.telsaria.newsandroidapp.model.RtlStatusResponse;
import com.telsaria.newsandroidapp.model.SearchResultResponse;
import com.telsaria.newsandroidapp.model.SubCategoryNewsResponse;
import com.telsaria.newsandroidapp.model.SubcategoryResponse;
import com.telsaria.newsandroidapp.model.TermsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface2 {

    /**
     * For example, a query of "news" and page "2" request search?search_text=news&page=2.
     */
    @GET("search")
    Call<SearchResultResponse> getSearchResult(@Query("search_text") String query, @Query("page") String pageno);

    @GET("latestnews")
    Call<LatestNewsResponse> getLatestNews(@Query("page") String pageno);

    @GET("recommendednews")
    Call<RecommendedNewsResponse> getRecommendedNews(@Query("page") String pageno);

    /**
     * about, privacy, terms and contactusdescription all return TermsResponse, so each delivers
     * its content through the same getData shape that TermsFragment renders.
     */
    @GET("about")
    Call<TermsResponse> aboutApp();

    @GET("privacy")
    Call<TermsResponse> privacyPolicy();

    @GET("terms")
    Call<TermsResponse> getTerms();

    @GET("slider")
    Call<HomeBannerResponse> sliders();

    @GET("allcategories")
    Call<AllCategoryResponse> getAllCategories(@Query("page") String pageno);

    @FormUrlEncoded
    @POST("viewcatsubcategories")
    Call<SubcategoryResponse> getsubcategory(@Field("cat_id") String catid);

    @FormUrlEncoded
    @POST("viewnewsbycategory")
    Call<NewsByCategoryResponse> getcategorynews(@Field("cat_id") String catid, @Field("page") String page);

    @FormUrlEncoded
    @POST("subcategory_news")
    Call<SubCategoryNewsResponse> getsubcategorynews(@Field("subcat_id") String subcatid, @Field("page") String pageno);

    @FormUrlEncoded
    @POST("newsdetails")
    Call<NewsDetailResponse> getNewsDetail(@Field("news_id") String id);

    @FormUrlEncoded
    @POST("relatednews")
    Call<RelatedNewsResponse> getRelatedNews(@Field("news_id") String id);

    @GET("contactusdescription")
    Call<TermsResponse> contactUsDescription();

    /**
     * The name and number arguments map to full_name and phone, and email is sent last although it
     * is a separate form field.
     */
    @FormUrlEncoded
    @POST("contactusform")
    Call<ContactUsResponse> contactUs(@Field("full_name") String name, @Field("phone") String number, @Field("message") String message, @Field("email") String email);

    /**
     * Shares ContactUsResponse with contactUs, so both are read through the same response model.
     */
    @FormUrlEncoded
    @POST("add_token")
    Call<ContactUsResponse> sendDeviceToken(@Field("access_token") String token);

    @GET("rtlstatus")
    Call<RtlStatusResponse> getRtlStatus();
}
