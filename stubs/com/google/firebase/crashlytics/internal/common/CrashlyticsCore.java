package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.io.FilenameFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Crashlytics' core (firebase-crashlytics, not served): its controller and the one
 * background thread that its work runs on, plus the start-up pieces that app.crash.CrashInitTask
 * queues. Crashes are neither recorded nor sent.
 */
public class CrashlyticsCore {
    public static final FilenameFilter CRASH_FILES = (dir, name) -> name.endsWith(".crash");

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crashlytics");
        thread.setDaemon(true);
        return thread;
    });
    public final CrashlyticsController controller;

    public CrashlyticsCore(Context context) {
        controller = new CrashlyticsController(context, executor);
    }

    /** The core's start: with nothing recorded before, there is nothing to send. */
    public static final class Startup implements Callable<Void> {
        public Startup(CrashlyticsCore core, SettingsController settings) {
        }

        @Override
        public Void call() {
            return null;
        }
    }

    /** Completes the source with the callable's result or its failure. */
    public static final class TaskRunner<T> implements Runnable {
        private final Callable<T> callable;
        private final TaskCompletionSource<T> source;

        public TaskRunner(Callable<T> callable, TaskCompletionSource<T> source) {
            this.callable = callable;
            this.source = source;
        }

        @Override
        public void run() {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        }
    }
}
