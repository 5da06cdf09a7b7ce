/*
 * Fetches the right-to-left flag from the server using the saved user token, stores it in the
 * static status, then starts MainActivity and finishes itself. The request runs asynchronously, so
 * MainActivity opens only after the answer or the failure arrives, and status is already set by
 * then. Both callbacks end in openMain, so the app opens however the call ends.
 */
package com.telsaria.newsandroidapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.telsaria.newsandroidapp.Retrofit.Api2;
import com.telsaria.newsandroidapp.Retrofit.ApiInterface2;
import com.telsaria.newsandroidapp.model.RtlStatusResponse;
import com.telsaria.newsandroidapp.preferences.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: reads the server's text direction, then opens MainActivity. The other screens read
 * status: 1 lays text out right to left, any other value left to right.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and keeps the last value set in this process. It stays
     * 0 until some answer sets it.
     */
    public static int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserPreferences mPref = new UserPreferences();
        mPref.preferencesInitialize(this);
        ApiInterface2 apiInterface = new Api2().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        apiInterface.getRtlStatus().enqueue(new Callback<RtlStatusResponse>() {
            @Override
            public void onResponse(Call<RtlStatusResponse> call, Response<RtlStatusResponse> response) {
                if (response.code() == 200) {
                    // Only a 200 answer changes status; any other code keeps the previous value.
                    // The equals check also covers a missing value: 1 gives 1, while 2 or null
                    // gives 0.
                    status = Integer.valueOf(1).equals(response.body().getRtl_status()) ? 1 : 0;
                }
                // Runs for every answer, including non-200 codes, so the splash never stays open.
                openMain();
            }

            @Override
            public void onFailure(Call<RtlStatusResponse> call, Throwable t) {
                // The app still opens; status keeps its value.
                Log.e("error", t.toString());
                openMain();
            }
        });
    }

    /**
     * finish removes the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
