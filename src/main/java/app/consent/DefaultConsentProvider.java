/*
 * Answers consent checks by asking a lazily built ConsentStorage two questions at one timestamp:
 * whether to record for the given SDK id, and whether to record for the fixed id "fire-global".
 * The two answers are then folded into one ConsentStatus.
 */
package app.consent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultConsentProvider implements ConsentProvider {
    public static final int INITIAL_SIZE = 0;

    public Provider<ConsentStorage> provider;

    public DefaultConsentProvider(Context context, Set<ConsentConsumer> set) {
        // Lazy defers building ConsentStorage until the first get() call, so constructing the
        // provider does not yet create storage.
        Lazy<ConsentStorage> lazyStorage = new Lazy<>(() -> new ConsentStorage(context));
        new ThreadPoolExecutor(INITIAL_SIZE, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), ConsentThreadFactory.INSTANCE);
        this.provider = lazyStorage;
    }

    @Override
    @NonNull
    public ConsentStatus checkConsent(@NonNull String sdkId) {
        // One timestamp is taken up front so that both shouldRecord calls judge the same instant.
        long currentTimeMillis = System.currentTimeMillis();

        boolean thisSdk = this.provider.get().shouldRecord(sdkId, currentTimeMillis);
        boolean global;
        ConsentStorage prov = this.provider.get();
        synchronized (prov) {
            global = prov.shouldRecord("fire-global", currentTimeMillis);
        }

        // If both checks are true the result is COMBINED. If only global is true it is GLOBAL, if
        // only the SDK check is true it is SDK, and if neither is true it is NONE.
        if (thisSdk && global) {
            return ConsentStatus.COMBINED;
        } else if (global) {
            return ConsentStatus.GLOBAL;
        } else if (thisSdk) {
            return ConsentStatus.SDK;
        }
        return ConsentStatus.NONE;
    }
}
