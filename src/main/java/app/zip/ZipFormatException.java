/*
 * A checked IOException subclass that carries only a message.
 */
package app.zip;

import java.io.IOException;

public final class ZipFormatException extends IOException {
  public ZipFormatException(String message) {
    super(message);
  }
}
