// Stand-in for firebase-common's ComponentDiscoveryService (com.google.firebase.components): never
// started; the manifest's meta-data on it names the component registrars FirebaseApp loads.
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
