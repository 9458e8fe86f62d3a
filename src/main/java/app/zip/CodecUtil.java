/*
 * Groups static helpers: decoders for the protobuf wire format that read from a byte array,
 * little-endian fixed-width readers that LocalHeaderReader uses for Zip header fields, hex
 * conversion, hashing of a file list, checks over an integer state code, and a cached Android
 * service lookup. The protobuf decoders share one calling convention: each takes a start offset,
 * returns the position just past what it consumed, and leaves the decoded value in the caller's
 * LiteAccess.Registers (int1, long1 or object1). Every call overwrites those registers, so a
 * caller must copy a value out before the next decode, as parseRepeatedVarint does.
 */
package app.zip;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LiteAccess;
import com.google.protobuf.UnknownFieldSetLite;

public final class CodecUtil {
    /**
     * Null until the first isAnalyticsServiceEnabled call, then holds that call's answer for the
     * rest of the process.
     */
    public static Boolean analyticsServiceEnabled;
    public static FbAnalytics cachedService;

    /**
     * Hashes the files as one continuous byte stream in list order, so the result depends only on
     * the concatenated contents and not on where one file ends and the next begins; an empty list
     * yields the digest of no input.
     */
    public static String sha256OfFiles(List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest hasher = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        int read = 0;
        for (File file : files) {
            FileInputStream fis = new FileInputStream(file);
            try {
                // Loops until read reports end of file with -1; only positive counts are fed to
                // the digest.
                do {
                    read = fis.read(buffer);
                    if (read > 0) {
                        hasher.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable error) {
                // On any failure the stream is closed before rethrowing, and a failure while
                // closing is attached to the original error instead of replacing it.
                try {
                    fis.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            // Each file is closed before the next is opened, so at most one file is open at a
            // time.
            fis.close();
        }
        // URL-safe, no padding, no line wraps.
        return Base64.encodeToString(hasher.digest(), 11);
    }

    /**
     * Decodes a run of non-packed repeated varint fields whose first tag the caller has already
     * read, so offset points at the first value. After each value it peeks at the next tag: the
     * same tag means another value follows, while a different tag makes it return the position of
     * that tag so the caller can dispatch it. It also returns once the position reaches limit.
     */
    public static int parseRepeatedVarint(int tag, byte[] bytes, int offset, int limit, Internal.ProtobufList<?> list, LiteAccess.Registers registers) {
        Internal.IntList intList = (Internal.IntList) list;
        int position = readVarint32(bytes, offset, registers);
        while (true) {
            // Copied out before the next readVarint32 call overwrites int1 with a tag.
            int value = registers.int1;
            intList.addInt(value);
            if (position >= limit) {
                return position;
            }
            // nextPosition is used only when the tag matches; on a mismatch the returned position
            // still points at the start of that other tag.
            int nextPosition = readVarint32(bytes, position, registers);
            if (tag != registers.int1) {
                return position;
            }
            position = readVarint32(bytes, nextPosition, registers);
        }
    }

    /**
     * Decodes a packed repeated varint field: a varint byte length followed by the values back to
     * back. Example: bytes 03 01 96 01 at offset 0 give start 1 and end 1 + 3 = 4, then the values
     * 1 and 150 (0x16 | 1 << 7), finishing exactly at 4.
     */
    public static int parsePackedVarint(byte[] bytes, int offset, Internal.ProtobufList<?> list, LiteAccess.Registers registers) throws InvalidProtocolBufferException {
        Internal.IntList intList = (Internal.IntList) list;
        int start = readVarint32(bytes, offset, registers);
        int end = registers.int1 + start;
        int position = start;
        while (position < end) {
            position = readVarint32(bytes, position, registers);
            int value = registers.int1;
            intList.addInt(value);
        }
        // A last varint that runs past the declared length leaves position beyond end, which is
        // reported as a truncated message.
        if (position != end) {
            throw LiteAccess.truncatedMessage();
        }
        return position;
    }

    /**
     * Checks whether the app declares an enabled service with this class name in its own package,
     * since ComponentName takes the package from context. PackageManager is asked only on the
     * first call; later calls return the cached answer.
     */
    public static boolean isAnalyticsServiceEnabled(Context context) {
        Objects.requireNonNull(context, "null reference");
        Boolean cached = analyticsServiceEnabled;
        if (cached != null) {
            return cached.booleanValue();
        }
        boolean enabled = false;
        try {
            ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.analytics.AnalyticsService"), 0);
            if (serviceInfo != null && serviceInfo.enabled) {
                enabled = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing component is cached as false as well, so it is never looked up again in this
        // process.
        analyticsServiceEnabled = Boolean.valueOf(enabled);
        return enabled;
    }

    /**
     * Reports whether moving from state current to state next is disallowed. A current of 5 or 4
     * may only stay the same, 6 may stay or move to 5, 3 may not move to 2, 7, 1 or 8, 2 may not
     * move to 1 or 8, and any other current state accepts every next. Example: (6, 5) returns
     * false and (6, 4) returns true.
     */
    public static boolean isTransitionInvalid(int current, int next) {
        if (current == 5) {
            if (next != 5) {
                return true;
            }
            current = 5;
        }
        return (current == 6 && next != 6 && next != 5) || (current == 4 && next != 4) || (current == 3 && (next == 2 || next == 7 || next == 1 || next == 8)) || (current == 2 && (next == 1 || next == 8));
    }

    /**
     * Reads four bytes little-endian as an unsigned 32-bit value, with the high half taken from
     * offset + 2. The mask keeps the result positive: bytes 00 00 00 80 give an int of 0x80000000,
     * which would sign-extend to a negative long, but become 2147483648 instead.
     */
    public static long readUnsignedInt(byte[] bytes, int offset) {
        return ((readUnsignedShort(bytes, offset + 2) << 16) | readUnsignedShort(bytes, offset)) & 0xffffffffL;
    }

    public static boolean isTerminalState(int state) {
        return state == 5 || state == 6 || state == 4;
    }

    /**
     * Little-endian: bytes 34 12 give 0x1234. Masking with 255 stops a negative byte from
     * sign-extending into the upper bits.
     */
    public static int readUnsignedShort(byte[] bytes, int offset) {
        return ((bytes[offset + 1] & 255) << 8) | (bytes[offset] & 255);
    }

    public static boolean isTransitionalState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

    /**
     * Converts pairs of hex digits to bytes, first digit high; Character.digit accepts both upper
     * and lower case. Example: "0aFf" gives {0x0A, (byte) 0xFF}, and an empty string gives an
     * empty array.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("purported base16 string has odd number of characters");
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int digit = Character.digit(str.charAt(i), 16);
            int digit2 = Character.digit(str.charAt(i + 1), 16);
            if (digit == -1 || digit2 == -1) {
                throw new IllegalArgumentException("purported base16 string has illegal char");
            }
            // digit << 4 puts the first character in the high nibble; values above 127 wrap to
            // negative through the byte cast.
            bytes[i / 2] = (byte) (digit2 + (digit << 4));
        }
        return bytes;
    }

    /**
     * Returns the position just past one field whose tag has already been read, without keeping
     * its value. The low three bits of the tag select the protobuf wire type; a field number of 0,
     * an end-group tag (wire type 4) or wire types 6 and 7 are rejected as invalid tags.
     */
    public static int skipField(int tag, byte[] bytes, int offset, int limit, LiteAccess.Registers registers) throws InvalidProtocolBufferException {
        if ((tag >>> 3) == 0) {
            throw LiteAccess.invalidTag();
        }
        int wireType = tag & 7;
        if (wireType == 0) {
            // Uses the 64-bit reader so every byte of a long varint is consumed; the decoded value
            // is discarded.
            return readVarint64(bytes, offset, registers);
        }
        if (wireType == 1) {
            return offset + 8;
        }
        if (wireType == 2) {
            // Length-delimited: the position after the length prefix plus the length it announces.
            return readVarint32(bytes, offset, registers) + registers.int1;
        }
        if (wireType != 3) {
            if (wireType == 5) {
                return offset + 4;
            }
            throw LiteAccess.invalidTag();
        }
        // The matching end tag keeps the field number and uses wire type 4, so a start tag of 19
        // (field 2, type 3) ends at tag 20. Fields inside are skipped recursively until that tag
        // appears.
        int endGroupTag = (tag & (-8)) | 4;
        int fieldTag = 0;
        while (offset < limit) {
            offset = readVarint32(bytes, offset, registers);
            fieldTag = registers.int1;
            if (fieldTag == endGroupTag) {
                break;
            }
            offset = skipField(fieldTag, bytes, offset, limit, registers);
        }
        // Fails if input ran out before the end tag was seen, or if a skipped inner field reached
        // past limit.
        if (offset > limit || fieldTag != endGroupTag) {
            throw LiteAccess.parseFailure();
        }
        return offset;
    }

    /**
     * Like skipField, but stores each value in unknownFields under its tag. Varints and fixed64
     * are stored as Long, fixed32 as Integer, and groups as a nested UnknownFieldSetLite. Length 0 uses ByteString.EMPTY
     * without slicing.
     */
    public static int parseField(int tag, byte[] bytes, int offset, int limit, UnknownFieldSetLite unknownFields, LiteAccess.Registers registers) throws InvalidProtocolBufferException {
        if ((tag >>> 3) == 0) {
            throw LiteAccess.invalidTag();
        }
        int wireType = tag & 7;
        if (wireType == 0) {
            int position = readVarint64(bytes, offset, registers);
            LiteAccess.storeField(unknownFields, tag, Long.valueOf(registers.long1));
            return position;
        }
        if (wireType == 1) {
            LiteAccess.storeField(unknownFields, tag, Long.valueOf(readFixed64(bytes, offset)));
            return offset + 8;
        }
        if (wireType == 2) {
            int position = readVarint32(bytes, offset, registers);
            int size = registers.int1;
            // ByteString.copyFrom copies the payload, so the stored value does not share the input
            // array.
            LiteAccess.storeField(unknownFields, tag, size == 0 ? ByteString.EMPTY : ByteString.copyFrom(bytes, position, size));
            return position + size;
        }
        if (wireType == 3) {
            // Inner fields are collected into their own set, which is stored under the group's tag
            // only once the end tag has been found.
            UnknownFieldSetLite group = LiteAccess.newUnknownFields();
            int endGroupTag = (tag & (-8)) | 4;
            int fieldTag = 0;
            while (true) {
                if (offset >= limit) {
                    break;
                }
                int position = readVarint32(bytes, offset, registers);
                fieldTag = registers.int1;
                if (fieldTag == endGroupTag) {
                    // Moves past the end tag, so the returned offset points after the whole group.
                    offset = position;
                    break;
                }
                offset = parseField(fieldTag, bytes, position, limit, group, registers);
            }
            // Input that ends before the end tag leaves fieldTag on another value, so this fails
            // before anything is stored for the group.
            if (offset > limit || fieldTag != endGroupTag) {
                throw LiteAccess.parseFailure();
            }
            LiteAccess.storeField(unknownFields, tag, group);
            return offset;
        }
        if (wireType != 5) {
            throw LiteAccess.invalidTag();
        }
        LiteAccess.storeField(unknownFields, tag, Integer.valueOf(readFixed32(bytes, offset)));
        return offset + 4;
    }

    /**
     * Little-endian: the byte at offset is the least significant. Each byte is widened with 255L
     * before shifting, so shifts of 32 and above act on a long.
     */
    public static long readFixed64(byte[] bytes, int offset) {
        return 0 | (bytes[offset] & 255L) | ((bytes[offset + 1] & 255L) << 8) | ((bytes[offset + 2] & 255L) << 16) | ((bytes[offset + 3] & 255L) << 24) | ((bytes[offset + 4] & 255L) << 32) | ((bytes[offset + 5] & 255L) << 40) | ((bytes[offset + 6] & 255L) << 48) | ((bytes[offset + 7] & 255L) << 56);
    }

    /**
     * Length-prefixed bytes end up in registers.object1. The returned position is just past them.
     */
    public static int readBytes(byte[] bytes, int offset, LiteAccess.Registers registers) {
        int position = readVarint32(bytes, offset, registers);
        int size = registers.int1;
        // A zero length reuses ByteString.EMPTY instead of copying an empty range.
        if (size == 0) {
            registers.object1 = ByteString.EMPTY;
            return position;
        }
        registers.object1 = ByteString.copyFrom(bytes, position, size);
        return size + position;
    }

    /**
     * Finishes a varint whose first byte had its continuation bit set; offset points at the second
     * byte. Each byte adds its low seven bits at the next multiple of 7, and the first byte
     * without the high bit ends it. Example: 0xAC then 0x02 gives 0x2C | 2 << 7 = 300 and returns
     * offset + 1.
     */
    public static int readVarintSlow(int firstByte, byte[] bytes, int offset, LiteAccess.Registers registers) {
        int value = firstByte & 127;
        int position = offset + 1;
        byte second = bytes[offset];
        // A non-negative byte has no continuation bit, so it can be shifted in whole.
        if (second >= 0) {
            registers.int1 = value | (second << 7);
            return position;
        }
        int value14 = value | ((second & 127) << 7);
        int position2 = position + 1;
        byte third = bytes[position];
        if (third >= 0) {
            registers.int1 = value14 | (third << 14);
            return position2;
        }
        int value21 = value14 | ((third & 127) << 14);
        int position3 = position2 + 1;
        byte fourth = bytes[position2];
        if (fourth >= 0) {
            registers.int1 = value21 | (fourth << 21);
            return position3;
        }
        int value28 = value21 | ((fourth & 127) << 21);
        int position4 = position3 + 1;
        byte fifth = bytes[position3];
        if (fifth >= 0) {
            registers.int1 = value28 | (fifth << 28);
            return position4;
        }
        // The fifth byte supplies bits 28 to 31; its higher bits fall outside the int, so only the
        // low 32 bits of a longer value are kept.
        int result = value28 | ((fifth & 127) << 28);
        // Skip the remaining bytes of an overlong varint.
        while (true) {
            int next = position4 + 1;
            if (bytes[position4] >= 0) {
                registers.int1 = result;
                return next;
            }
            position4 = next;
        }
    }

    /**
     * Decodes with StandardCharsets.UTF_8 and no check of the bytes. readValidatedString checks them first.
     */
    public static int readString(byte[] bytes, int offset, LiteAccess.Registers registers) {
        int position = readVarint32(bytes, offset, registers);
        int size = registers.int1;
        if (size == 0) {
            registers.object1 = "";
            return position;
        }
        // Bytes that are not valid UTF-8 are replaced by the decoder rather than reported.
        registers.object1 = new String(bytes, position, size, StandardCharsets.UTF_8);
        return position + size;
    }

    /**
     * Fast path for single-byte values 0 to 127; longer varints go to readVarintSlow with the
     * position already past the first byte.
     */
    public static int readVarint32(byte[] bytes, int offset, LiteAccess.Registers registers) {
        int position = offset + 1;
        byte first = bytes[offset];
        if (first >= 0) {
            registers.int1 = first;
            return position;
        }
        return readVarintSlow(first, bytes, position, registers);
    }

    public static int readValidatedString(byte[] bytes, int offset, LiteAccess.Registers registers) throws InvalidProtocolBufferException {
        int position = readVarint32(bytes, offset, registers);
        int size = registers.int1;
        if (size == 0) {
            registers.object1 = "";
            return position;
        }
        int end = position + size;
        // The range from position to position + size is checked before any String is built, so
        // invalid input throws instead of being decoded with replacements.
        if (!LiteAccess.isValidUtf8(bytes, position, end)) {
            throw LiteAccess.invalidUtf8();
        }
        registers.object1 = new String(bytes, position, size, StandardCharsets.UTF_8);
        return end;
    }

    /**
     * 64-bit form. The result goes to registers.long1 and there is no cap on the byte count.
     */
    public static int readVarint64(byte[] bytes, int offset, LiteAccess.Registers registers) {
        int position = offset + 1;
        // Widened from a byte, so a first byte with its high bit set is negative and takes the
        // multi-byte path.
        long first = bytes[offset];
        if (first >= 0) {
            registers.long1 = first;
            return position;
        }
        int next = position + 1;
        byte current = bytes[position];
        // The first two bytes are combined here; the loop then adds seven more bits per
        // continuation byte, starting at shift 14 for the third byte.
        long value = (first & 127) | ((current & 127) << 7);
        int shift = 7;
        while (current < 0) {
            int following = next + 1;
            current = bytes[next];
            shift += 7;
            value |= (long) (current & 127) << shift;
            next = following;
        }
        registers.long1 = value;
        return next;
    }

    /**
     * Little-endian signed 32-bit read; a top byte of 0x80 or more gives a negative int.
     */
    public static int readFixed32(byte[] bytes, int offset) {
        return ((bytes[offset + 3] & 255) << 24) | 0 | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16);
    }

    public static boolean isMediaContentUri(Uri uri) {
        return (uri == null || !"content".equals(uri.getScheme()) || !"media".equals(uri.getAuthority())) ? false : true;
    }

    /**
     * Integer.MIN_VALUE in either argument fails; otherwise width may be at most 512 and height at
     * most 384, with no lower bound checked.
     */
    public static boolean isValidDimension(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * Alternates characters starting with first; first must be as long as second or one character
     * longer. Example: ("ace", "bd") gives "abcde", and ("ab", "cd") gives "acbd".
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            builder.append(first.charAt(i));
            if (second.length() > i) {
                builder.append(second.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Writes two hex digits per byte in array order and upper-cases them with a fixed locale.
     * Example: {0x0A, (byte) 0xFF} gives "0AFF"; an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;
        int i = 0;
        while (i < length) {
            byte b = bytes[i];
            // Integer.toHexString drops leading zeros, so a byte below 0x10 needs the added 0;
            // masking with 255 keeps a negative byte to two digits.
            if ((b & 240) == 0) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(b & 255));
            i++;
        }
        return builder.toString().toUpperCase(Locale.ENGLISH);
    }
}
