/*
 * Builds the consent provider inside a Firebase component container. create pulls the Android
 * Context and the whole set of registered ConsentConsumer instances from the container and passes
 * both to a new DefaultConsentProvider.
 */
package app.consent;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConsentComponentFactory implements ComponentFactory<ConsentProvider> {
    public static final ConsentComponentFactory INSTANCE = new ConsentComponentFactory();

    @Override
    public final ConsentProvider create(ComponentContainer componentContainer) {
        return new DefaultConsentProvider(
                componentContainer.get(Context.class),
                componentContainer.setOf(ConsentConsumer.class)
        );
    }
}
