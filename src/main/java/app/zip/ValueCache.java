package app.zip;

public final class ValueCache {
  /**
   * One static t.n_2 instance shared by all callers, built with 9.
   */
  public static final t.n_2 cache = new t.n_2(9);
}
