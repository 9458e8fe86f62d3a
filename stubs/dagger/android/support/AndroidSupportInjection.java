// Stand-in for dagger-android-support's AndroidSupportInjection (dagger.android.support): a
// fragment is injected by the nearest of its parent fragments, its activity or its application
// that has an injector.
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.HasAndroidInjector;

public final class AndroidSupportInjection {
    private AndroidSupportInjection() {
    }

    public static void inject(Fragment fragment) {
        Object host = fragment.getParentFragment();
        while (host != null && !(host instanceof HasAndroidInjector)) {
            host = ((Fragment) host).getParentFragment();
        }
        if (host == null) {
            Activity activity = fragment.getActivity();
            host = activity instanceof HasAndroidInjector ? activity
                    : activity != null && activity.getApplication() instanceof HasAndroidInjector
                    ? activity.getApplication() : null;
        }
        if (host == null) {
            throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getName());
        }
        ((HasAndroidInjector) host).androidInjector().inject(fragment);
    }
}
