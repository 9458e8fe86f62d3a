package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's Task (com.google.android.play:core, not served): the type of the
 * results of app.zip.RemoteFileService, which names it and calls none of its members.
 */
public abstract class Task<ResultT> {
}
