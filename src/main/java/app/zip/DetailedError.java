package app.zip;

import m5.o2_2;

public final class DetailedError extends o2_2 {
  public final int code;
  public final long timestampMillis;
  public final String detail;

  /**
   * errorCode and message go to the superclass; the other three fields are stored here.
   */
  public DetailedError(int errorCode, String message, int code, long timestampMillis, String detail) {
    super(errorCode, message);
    this.code = code;
    this.timestampMillis = timestampMillis;
    this.detail = detail;
  }
}
