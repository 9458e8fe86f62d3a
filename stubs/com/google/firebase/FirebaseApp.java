// Stand-in for Firebase's FirebaseApp (com.google.firebase, firebase-common, which needs the
// project's google-services settings): the default app of this process, whose components come,
// through the served firebase-components runtime, from the registrars that the manifest lists on
// ComponentDiscoveryService.
package com.google.firebase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRuntime;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context context;
    private final ComponentRuntime components;

    private FirebaseApp(Context context) {
        this.context = context;
        Handler main = new Handler(Looper.getMainLooper());
        components = ComponentRuntime.builder(main::post)
                .addLazyComponentRegistrars(ComponentDiscovery
                        .forContext(context, ComponentDiscoveryService.class).discoverLazy())
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.of(this, FirebaseApp.class))
                .build();
    }

    /** Makes the default app for this application, or returns the one already made for it. */
    public static FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        FirebaseApp app;
        synchronized (FirebaseApp.class) {
            if (defaultApp != null && defaultApp.context == application) {
                return defaultApp;
            }
            app = new FirebaseApp(application);
            defaultApp = app;
        }
        app.components.initializeEagerComponents(true);
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The component registered for this type, or null when no registrar provides it. */
    public <T> T get(Class<T> type) {
        return components.get(type);
    }
}
