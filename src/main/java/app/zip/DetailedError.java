/*
 * Wraps errorCode and message in a Status for ApiException and keeps a second code, a millisecond
 * timestamp and a detail string alongside it.
 */
package app.zip;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class DetailedError extends ApiException {
  public final int code;
  public final long timestampMillis;
  public final String detail;

  public DetailedError(int errorCode, String message, int code, long timestampMillis, String detail) {
    super(new Status(errorCode, message));
    this.code = code;
    this.timestampMillis = timestampMillis;
    this.detail = detail;
  }
}
