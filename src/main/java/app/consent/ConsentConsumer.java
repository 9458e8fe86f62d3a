package app.consent;

/**
 * An SDK that sends heartbeats; the container hands the set of them to DefaultConsentProvider.
 */
public interface ConsentConsumer {
}
