// Stand-in for dagger-android's DispatchingAndroidInjector (dagger.android): injects an object with
// the injector factory bound to its exact class, by class or by class name.
package dagger.android;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {
    private final Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();

    public DispatchingAndroidInjector(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factoriesByClass,
            Map<String, Provider<AndroidInjector.Factory<?>>> factoriesByClassName) {
        for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : factoriesByClass.entrySet()) {
            factories.put(entry.getKey().getName(), entry.getValue());
        }
        factories.putAll(factoriesByClassName);
    }

    /** Injects the instance when a factory is bound to its class; says whether one was. */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        Provider<AndroidInjector.Factory<?>> provider = factories.get(instance.getClass().getName());
        if (provider == null) {
            return false;
        }
        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) provider.get();
        AndroidInjector<T> injector = factory.create(instance);
        if (injector == null) {
            throw new NullPointerException(factory.getClass().getName() + ".create() returned null");
        }
        injector.inject(instance);
        return true;
    }

    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass());
        }
    }
}
