// Stand-in for dagger-android's HasAndroidInjector (dagger.android): an application, activity or
// fragment that injects the objects it hosts.
package dagger.android;

public interface HasAndroidInjector {
    AndroidInjector<Object> androidInjector();
}
