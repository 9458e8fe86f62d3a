package com.google.protobuf;

/**
 * Stand-in: public access to the package-private decoding members of protobuf-javalite that
 * app.zip.CodecUtil calls (ArrayDecoders.Registers, UnknownFieldSetLite.newInstance/storeField,
 * Utf8.isValidUtf8 and the InvalidProtocolBufferException factories).
 */
public final class LiteAccess {
  private LiteAccess() {}

  /** What a decoder leaves behind: an int, a long or an object. */
  public static final class Registers {
    public int int1;
    public long long1;
    public Object object1;
  }

  public static UnknownFieldSetLite newUnknownFields() {
    return UnknownFieldSetLite.newInstance();
  }

  public static void storeField(UnknownFieldSetLite fields, int tag, Object value) {
    fields.storeField(tag, value);
  }

  public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
    return Utf8.isValidUtf8(bytes, index, limit);
  }

  public static InvalidProtocolBufferException truncatedMessage() {
    return InvalidProtocolBufferException.truncatedMessage();
  }

  public static InvalidProtocolBufferException invalidTag() {
    return InvalidProtocolBufferException.invalidTag();
  }

  public static InvalidProtocolBufferException parseFailure() {
    return InvalidProtocolBufferException.parseFailure();
  }

  public static InvalidProtocolBufferException invalidUtf8() {
    return InvalidProtocolBufferException.invalidUtf8();
  }
}
