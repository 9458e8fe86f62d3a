package app.consent;

import java.util.concurrent.ThreadFactory;

/** Names the heartbeat threads; they don't keep the process alive. */
public final class ConsentThreadFactory implements ThreadFactory {
    public static final ConsentThreadFactory INSTANCE = new ConsentThreadFactory();

    private ConsentThreadFactory() {}

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "consent-heartbeat");
        thread.setDaemon(true);
        return thread;
    }
}
