/*
 * Accepts a local file header in chunks of any size: readHeader copies bytes into its own buffer,
 * decodes the fixed 30-byte part once, and then collects the name and extra field. Partial
 * progress is kept between calls, and buildEntry resets the state only once a full header has been
 * gathered, so a caller can keep feeding bytes after a short read.
 */
package app.zip;

import java.util.Arrays;

/**
 * Collects the bytes of a Zip local file header and builds a
 * {@link LocalFileEntry} from them.
 */
public final class LocalHeaderReader {
  private static final int HEADER_SIZE = 30;
  // Local file header signature "PK\3\4".
  private static final long LOCAL_HEADER_TAG = 67324752L;
  private static final int LOCAL_HEADER_COMPRESS_SIZE_INDEX = 18;
  private static final int LOCAL_HEADER_COMPRESS_METHOD_INDEX = 8;
  private static final int LOCAL_HEADER_NAME_LENGTH_INDEX = 26;
  private static final int LOCAL_HEADER_EXTRA_LENGTH_INDEX = 28;

  public byte[] buffer = new byte[4096];
  public int bytesBuffered;
  public int nameLength;
  public long headerSignature;
  public boolean malformed;
  // Total size including name and extra field.
  public int totalHeaderSize;
  public String name;
  public long compressedSize;
  public int compressionMethod;

  public LocalHeaderReader() {
    reset();
  }

  /**
   * Copies from source until bytesBuffered reaches bytesToRead. Returns -1 while still short, the
   * count copied when the target is reached, and 0 if it was already met. Example: with 20
   * buffered, a target of 30 and 50 bytes offered, 10 are copied and 10 is returned.
   */
  public final int fillUntil(int bytesToRead, byte[] source, int offset, int length) {
    if (bytesBuffered < bytesToRead) {
      int bytes = Math.min(length, bytesToRead - bytesBuffered);
      System.arraycopy(source, offset, buffer, bytesBuffered, bytes);
      bytesBuffered += bytes;
      return bytesBuffered < bytesToRead ? -1 : bytes;
    }
    return 0;
  }

  public final int readHeader(byte[] source, int offset, int length) {
    int sourceOffset = fillUntil(HEADER_SIZE, source, offset, length);
    if (sourceOffset == -1) {
      return -1;
    }
    // -1 marks that the fixed part has not been decoded yet, so these fields are read only once
    // per header.
    if (headerSignature == -1) {
      headerSignature = CodecUtil.readUnsignedInt(buffer, 0);
      if (headerSignature == LOCAL_HEADER_TAG) {
        malformed = false;
        compressedSize = CodecUtil.readUnsignedInt(buffer, LOCAL_HEADER_COMPRESS_SIZE_INDEX);
        compressionMethod = CodecUtil.readUnsignedShort(buffer, LOCAL_HEADER_COMPRESS_METHOD_INDEX);
        nameLength = CodecUtil.readUnsignedShort(buffer, LOCAL_HEADER_NAME_LENGTH_INDEX);
        int extraLength = CodecUtil.readUnsignedShort(buffer, LOCAL_HEADER_EXTRA_LENGTH_INDEX);
        totalHeaderSize = HEADER_SIZE + nameLength + extraLength;
        if (buffer.length < totalHeaderSize) {
          buffer = Arrays.copyOf(buffer, nextPowerOf2(totalHeaderSize, buffer.length));
        }
      } else {
        malformed = true;
      }
    }
    // For a malformed header totalHeaderSize stays 30, so nothing more is copied and name stays
    // null.
    int variableRead = fillUntil(totalHeaderSize, source, sourceOffset + offset, length - sourceOffset);
    if (variableRead == -1) {
      return -1;
    }
    sourceOffset += variableRead;
    if (!malformed && name == null) {
      // Decoded with the platform default charset.
      name = new String(buffer, HEADER_SIZE, nameLength);
    }
    return sourceOffset;
  }

  private static int nextPowerOf2(int minSize, int currentSize) {
    int size = currentSize;
    do {
      size += size;
    } while (size < minSize);
    return size;
  }

  public final LocalFileEntry buildEntry() {
    LocalFileEntry result;
    // Fewer bytes than the full header keeps the state so more input can complete it.
    if(bytesBuffered < totalHeaderSize) {
      result = new LocalFileEntry(name, compressedSize, compressionMethod, true, malformed, Arrays.copyOf(buffer, bytesBuffered));
    } else {
      result = new LocalFileEntry(name, compressedSize, compressionMethod, false, malformed, Arrays.copyOf(buffer, totalHeaderSize));
      reset();
    }
    return result;
  }

  public final void reset() {
    bytesBuffered = 0;
    headerSignature = -1;
    totalHeaderSize = HEADER_SIZE;
    compressedSize = -1;
    compressionMethod = -1;
    malformed = false;
    nameLength = -1;
    name = null;
  }
}
