// Stand-in for Firebase Instance ID's FirebaseInstanceId (com.google.firebase.iid; the served AAR
// asks Google's servers): this install's id, a random id kept in the app's preferences, with the
// messaging token.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

public class FirebaseInstanceId {
    private final SharedPreferences store;

    private FirebaseInstanceId(FirebaseApp app) {
        store = app.getApplicationContext()
                .getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new object on every call, unlike the library, which hands out one shared instance
     * per app; all objects read the same preferences.
     */
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance());
    }

    public synchronized String getId() {
        String id = store.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString("id", id).apply();
        }
        return id;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String id = getId();
        return FirebaseMessaging.getInstance().getToken().continueWith(token -> new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token.getResult();
            }
        });
    }
}
