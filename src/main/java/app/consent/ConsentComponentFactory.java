package app.consent;

import android.content.Context;

import c8.f_2;

/**
 * A single shared stateless instance; the Context and the set of ConsentConsumer entries come from
 * the container.
 */
public final class ConsentComponentFactory implements f_2 {
    public static final ConsentComponentFactory INSTANCE = new ConsentComponentFactory();

    @Override
    public final Object a(c8.d_2 componentContainer) {
        return new DefaultConsentProvider(
                componentContainer.a(Context.class),
                componentContainer.b(ConsentConsumer.class)
        );
    }
}
