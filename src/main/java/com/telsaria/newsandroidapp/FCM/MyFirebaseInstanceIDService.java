/*
 * Reacts to each instance-ID token refresh by reading the new token, saving it under "regId" in
 * the private "ah_firebase" preferences, posting it to the server and broadcasting a local
 * "registrationComplete" intent that carries it. The server request authorizes with the
 * "user_token" value kept in UserPreferences' "user_table". Only an HTTP code equal to
 * GlobalConstant's OK copies the token into that table as "device_token", and a failed request
 * changes nothing.
 */
package com.telsaria.newsandroidapp.FCM;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.telsaria.newsandroidapp.Retrofit.Api2;
import com.telsaria.newsandroidapp.Retrofit.ApiInterface2;
import com.telsaria.newsandroidapp.constants.GlobalConstant;
import com.telsaria.newsandroidapp.model.ContactUsResponse;
import com.telsaria.newsandroidapp.preferences.UserPreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//
// cloud notifications
//
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();
    protected Context mContext;
    protected ApiInterface2 apiInterface;
    /**
     * Created in sendRegistrationToServer and read again in the response callback, so each refresh
     * replaces it with a new instance.
     */
    protected UserPreferences mPref;
    private GlobalConstant mContant;

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Saving reg id to shared preferences
        storeRegIdInPref(refreshedToken);

        // sending reg id to your server
        sendRegistrationToServer(refreshedToken);

        // Notify UI that registration has completed
        Intent registrationComplete = new Intent("registrationComplete");
        // Receivers read the new token from the "token" extra, and LocalBroadcastManager delivers
        // the intent only inside this app's process.
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(final String device_token) {
        // sending token to server
        mContant = new GlobalConstant();
        Log.e(TAG, "sendRegistrationToServer");
        mPref = new UserPreferences();
        mPref.preferencesInitialize(getApplicationContext());
        Api2 api = new Api2();
        // The client is built on each refresh from the user token stored at that moment, so a
        // later change to user_token does not affect this call.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        Call<ContactUsResponse> call = apiInterface.sendDeviceToken(device_token);
        call.enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                int code = response.code();

                // Any other status leaves the previously saved device_token as it was, so that key
                // only ever holds a token the server answered OK to.
                if (code == mContant.OK) {
                    mPref.setDataInPref("user_table", "device_token", device_token);
                }
            }

            // No retry or log happens here, so the server only receives the token again on the
            // next refresh.
            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {

            }
        });
    }

    private void storeRegIdInPref(String token) {
        // commit() writes synchronously, so "regId" is already stored when the broadcast below goes
        // out.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.commit();
    }
}
