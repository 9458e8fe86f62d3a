/*
 * Presents the files of an enumeration as one continuous stream, opening each file only when the
 * previous one reports end of input and closing it before the next is opened. A null current
 * stream means every file has been used, and from then on both read methods return -1.
 */
package app.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatFileInputStream extends InputStream {
  public final Enumeration<File> files;
  public InputStream current;

  public ConcatFileInputStream(Enumeration<File> files) throws IOException {
    this.files = files;
    openNextFile();
  }

  public final void openNextFile() throws IOException {
    if (current != null) {
      current.close();
    }
    current = files.hasMoreElements() ? new FileInputStream(files.nextElement()) : null;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    if (current != null) {
      current.close();
      current = null;
    }
  }

  @Override
  public final int read() throws IOException {
    // An empty file returns -1 at once, so the loop moves on to the next file instead of ending
    // the stream.
    while (current != null) {
      int result = current.read();
      if (result != -1) {
        return result;
      }
      openNextFile();
    }
    return -1;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (current == null) {
      return -1;
    }
    Objects.requireNonNull(buffer);
    if (offset < 0 || length < 0 || length > buffer.length - offset) {
      throw new IndexOutOfBoundsException();
    }
    if (length == 0) {
      return 0;
    }
    int read;
    do {
      read = current.read(buffer, offset, length);
      if (read > 0) {
        return read;
      }
      openNextFile();
    } while (current != null);
    return -1;
  }
}
