package app.zip;

import androidx.collection.LruCache;

public final class ValueCache {
  /**
   * One static LruCache instance shared by all callers, built with 9.
   */
  public static final LruCache<Object, Object> cache = new LruCache<>(9);
}
