/*
 * Base fragment that gives its subclasses a constants holder, initialized preferences, a context
 * and a Retrofit API interface. The API client is built from the stored user token in onCreate and
 * built again in every onResume, so a token saved while the screen was paused is used by later
 * calls. Subclasses use these fields from onCreateView onward, which runs after onCreate.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.telsaria.newsandroidapp.Retrofit.Api2;
import com.telsaria.newsandroidapp.Retrofit.ApiInterface2;
import com.telsaria.newsandroidapp.constants.GlobalConstant;
import com.telsaria.newsandroidapp.preferences.UserPreferences;

public class ParentFragment extends Fragment{
    public GlobalConstant mConstant;
    public UserPreferences mPref;
    public ApiInterface2 apiInterface;
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();

        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        // preferencesInitialize has to run before getPrefData below reads the token.
        mPref.preferencesInitialize(mContext);

        Api2 apiClient = new Api2();

        apiInterface = apiClient.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }



    @Override
    public void onResume() {
        super.onResume();

        Api2 apiClient = new Api2();

        apiInterface = apiClient.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }
}
