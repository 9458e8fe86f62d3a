/*
 * Walks Zip local file entries in stream order: getNextEntry reads and parses a header through
 * LocalHeaderReader, read then hands out at most that entry's compressed size, and the next
 * getNextEntry first discards any bytes left unread. eof records that the wrapped stream ran short
 * and lastEntry that a header signature did not match; after either, getNextEntry returns an entry
 * with a null name and -1 values.
 */
package app.zip;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads Zip local file entries from a wrapped {@link InputStream}.
 */
public final class EntryInputStream extends FilterInputStream {

  private static final int HEADER_SIZE = 30;

  public long bytesRemaining;
  public final LocalHeaderReader headerReader = new LocalHeaderReader();
  public byte[] buffer = new byte[4096];
  public boolean eof = false;
  public boolean lastEntry = false;

  public EntryInputStream(InputStream in) {
    super(in);
  }

  public final int readRaw(byte[] buffer, int offset, int length) throws IOException {
    return Math.max(0, super.read(buffer, offset, length));
  }

  /**
   * Makes a second read for whatever the first left, since one read may return fewer bytes.
   * Returns false if bytes are still missing, after passing the partial header to headerReader.
   */
  public final boolean fillBuffer(int bytesToRead) throws IOException {
    int eofRead = readRaw(buffer, 0, bytesToRead);
    if (eofRead != bytesToRead) {
      int extraToRead = bytesToRead - eofRead;
      int extraRead = readRaw(buffer, eofRead, extraToRead);
      if (extraRead != extraToRead) {
        headerReader.readHeader(buffer, 0, eofRead + extraRead);
        return false;
      }
    }
    headerReader.readHeader(buffer, 0, bytesToRead);
    return true;
  }

  public final LocalFileEntry getNextEntry() throws IOException {
    if (bytesRemaining > 0) {
      do {
        // Skip the rest of the current entry.
      } while (read(buffer, 0, buffer.length) != -1);
    }
    if (!eof && !lastEntry) {
      if (!fillBuffer(HEADER_SIZE)) {
        eof = true;
        return headerReader.buildEntry();
      }
      LocalFileEntry entry = headerReader.buildEntry();
      if (entry.malformed) {
        lastEntry = true;
        return entry;
      }
      if (entry.compressedSize == 0x0ffffffffL) {
        throw new ZipFormatException("Files bigger than 4GiB are not supported.");
      }
      // Name and extra-field length beyond the fixed 30 bytes; the buffer is doubled until it can
      // hold them.
      int variableLength = headerReader.totalHeaderSize - HEADER_SIZE;
      if (variableLength > buffer.length) {
        buffer = Arrays.copyOf(buffer, nextPowerOf2(variableLength, buffer.length));
      }
      if (variableLength > 0) {
        if (!fillBuffer(variableLength)) {
          eof = true;
          return headerReader.buildEntry();
        }
        entry = headerReader.buildEntry();
      }
      bytesRemaining = entry.compressedSize;
      return entry;
    }
    return new LocalFileEntry(null, -1L, -1, false, false, null);
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (bytesRemaining > 0 && !eof) {
      // Never asks for more than the entry has left, so reads stop at the entry boundary; a read
      // of 0 bytes sets eof.
      int bytesRead = (int) Math.min(bytesRemaining, length);
      bytesRead = Math.max(0, super.read(buffer, offset, bytesRead));
      bytesRemaining -= bytesRead;
      if (bytesRead == 0) {
        eof = true;
        return 0;
      }
      return bytesRead;
    }
    return -1;
  }

  @Override
  public final int read() throws IOException {
    byte[] single = new byte[1];
    return read(single, 0, 1) == 1 ? single[0] & 0xff : -1;
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  /**
   * Doubles currentSize at least once and keeps doubling until it reaches minSize; for example
   * 4096 with 5000 gives 8192.
   */
  private static int nextPowerOf2(int minSize, int currentSize) {
    int size = currentSize;
    do {
      size += size;
    } while (size < minSize);
    return size;
  }
}
