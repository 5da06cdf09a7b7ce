/*
 * Reads and writes string values in named, app-private SharedPreferences files.
 * preferencesInitialize must run before getPrefData or setDataInPref, because both reach the
 * preferences through the stored context and fail while it is still null.
 */
package com.telsaria.newsandroidapp.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.telsaria.newsandroidapp.constants.GlobalConstant;

public class UserPreferences {

    private Context mContext;
    private GlobalConstant mConstant;

    private SharedPreferences getPref(String mPref) {
        return mContext.getSharedPreferences(mPref, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor(String mPref) {
        return mContext.getSharedPreferences(mPref, Context.MODE_PRIVATE).edit();
    }

    public String getPrefData(String pref, String key) {
        // Returns null when the key has never been stored in that preferences file.
        return getPref(pref).getString(key, null);
    }

    public void preferencesInitialize(Context context) {
        // Keeps the first context it is given, so later calls with a different context do not
        // replace it.
        mContext = mContext != null ? mContext : context;
        mConstant = mConstant == null ? new GlobalConstant() : mConstant;
    }

    public void setDataInPref(String pref, String key, String value) {
        // commit writes to disk synchronously before returning, so a later getPrefData sees the
        // new value.
        getEditor(pref).putString(key, value).commit();
    }
}
