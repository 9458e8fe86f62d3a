// Stand-in for dagger-android's AndroidInjection (dagger.android): an activity or service is
// injected by its application's injector.
package dagger.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

public final class AndroidInjection {
    private AndroidInjection() {
    }

    public static void inject(Activity activity) {
        injectorOf(activity.getApplication()).inject(activity);
    }

    public static void inject(Service service) {
        injectorOf(service.getApplication()).inject(service);
    }

    private static AndroidInjector<Object> injectorOf(Application application) {
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(application.getClass().getName() + " does not implement "
                    + HasAndroidInjector.class.getName());
        }
        // The injector is not checked for null here, unlike dagger-android, which throws naming
        // the application.
        return ((HasAndroidInjector) application).androidInjector();
    }
}
