// The name AppComponent (first commit) gives dagger-android's AndroidInjector (the stand-in in
// stubs/dagger/android): its injectors implement it with inject named a, and their factories
// implement a_3 with create named a.
package pc;

import dagger.android.AndroidInjector;

public interface a_2<T> extends AndroidInjector<T> {
    void a(T instance);

    @Override
    default void inject(T instance) {
        a(instance);
    }

    interface a_3<T> extends AndroidInjector.Factory<T> {
        a_2<T> a(T instance);

        @Override
        default AndroidInjector<T> create(T instance) {
            return a(instance);
        }
    }
}
