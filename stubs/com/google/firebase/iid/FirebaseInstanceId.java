// Stand-in for Firebase's instance id (a push service, not rebuilt here): one token, made on this
// device and kept while the app runs.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Never null here; Firebase gives null until a token exists.
     */
    public String getToken() {
        return token;
    }
}
