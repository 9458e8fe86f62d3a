// Stand-in for dagger-android's AndroidInjector (dagger.android; the served dagger-android is the
// old support-library one): fills the fields of one framework object.
package dagger.android;

public interface AndroidInjector<T> {
    void inject(T instance);

    /** Makes the injector for one instance. */
    interface Factory<T> {
        AndroidInjector<T> create(T instance);
    }
}
