// Stand-in for Firebase's instance id (no served Firebase version has the token service this app
// uses). getToken() gives a random token of its own, made once and kept for the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
