/*
 * Runs MyFirebaseInstanceIDService through its token event and checks what follows. On a 200 reply
 * the token is kept as device_token in user_table and as regId in ah_firebase, posted once to
 * add_token as access_token, and sent in one local registrationComplete broadcast. On a 500 reply
 * device_token stays unset.
 */
package com.telsaria.newsandroidapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telsaria.newsandroidapp.FCM.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TokenTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aRefreshedTokenIsStoredSentAndBroadcast() {
        List<String> broadcast = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.add(intent.getStringExtra("token"));
            }
        }, new IntentFilter("registrationComplete"));
        answer("add_token", "{\"success\":true,\"message\":\"saved\"}");
        // getToken() gives the same value for the whole process, so this is the token the service
        // will read.
        String token = FirebaseInstanceId.getInstance().getToken();

        refreshToken();
        // Polls until device_token matches, so the checks below run only once the refresh has
        // stored its result.
        waitFor(() -> token.equals(app.getSharedPreferences("user_table", 0).getString("device_token", null)));

        assertEquals(token, app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        assertEquals("POST", requestsTo("add_token").get(0).getMethod());
        assertEquals("access_token=" + token, requestsTo("add_token").get(0).getBody().readUtf8());
        assertEquals(List.of(token), broadcast);
    }

    @Test
    public void theDeviceTokenIsKeptOnlyWhenTheServerAnswers200() {
        answers.put("add_token", new MockResponse().setResponseCode(500).setBody("{\"success\":false}"));

        refreshToken();
        // Waiting for the request and then settling lets any handling of the reply finish, so a
        // null here means the 500 reply stored nothing.
        waitFor(() -> requestsTo("add_token").size() == 1);
        settle();

        assertNull(app.getSharedPreferences("user_table", 0).getString("device_token", null));
    }

    private void refreshToken() {
        // Starting the service with the INSTANCE_ID_EVENT action is what makes it run
        // onTokenRefresh().
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
    }
}
