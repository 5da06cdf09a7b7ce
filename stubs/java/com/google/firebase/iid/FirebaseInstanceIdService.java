// Stand-in for Firebase's instance-id service (no served Firebase version has it). Its host
// starts it with the com.google.firebase.INSTANCE_ID_EVENT action when a token is issued; the
// service then runs onTokenRefresh(). Only what this app calls.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    private static final String ACTION_TOKEN_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_TOKEN_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
