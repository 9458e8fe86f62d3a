package app.zip;

/**
 * One Zip local file header as read from a stream. truncated: the header bytes stopped early;
 * malformed: the signature was not a local file header.
 */
public final class LocalFileEntry {
  public final String name;
  public final long compressedSize;
  public final int compressionMethod;
  public final boolean truncated;
  public final boolean malformed;
  public final byte[] header;

  public LocalFileEntry(String name, long compressedSize, int compressionMethod, boolean truncated, boolean malformed, byte[] header) {
    this.name = name;
    this.compressedSize = compressedSize;
    this.compressionMethod = compressionMethod;
    this.truncated = truncated;
    this.malformed = malformed;
    this.header = header;
  }
}
