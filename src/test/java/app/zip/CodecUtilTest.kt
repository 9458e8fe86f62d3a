/*
 * Checks CodecUtil's protobuf wire-format helpers on hand-built bytes. Each reader takes a
 * position, returns the next position and leaves the decoded value in LiteAccess registers. Fields
 * are either collected into unknown fields or skipped, and a group without its end tag is
 * rejected. A separate test checks which state changes count as invalid and which states are
 * terminal or transitional.
 */
package app.zip

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.LiteAccess
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream

class CodecUtilTest {
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun decodesVarintsStringsAndUnknownFieldsAndSkipsFields() {
        val registers = LiteAccess.Registers()
        // 0xAC carries the low seven bits, 44, plus a continuation flag, and 0x02 adds 2 × 128.
        // The value is 300 and reading ends at position 2.
        assertEquals(2, CodecUtil.readVarint32(bytes(0xAC, 0x02), 0, registers))
        assertEquals(300, registers.int1)
        // The length byte 3 is followed by three characters, so reading ends at position 4.
        assertEquals(4, CodecUtil.readString(bytes(0x03, 'a'.code, 'b'.code, 'c'.code), 0, registers))
        assertEquals("abc", registers.object1)

        // field 1 varint 150, field 2 "hi", field 3 group { field 4 fixed32 }, field 5 fixed64
        val message = bytes(0x08, 0x96, 0x01, 0x12, 0x02, 'h'.code, 'i'.code, 0x1B, 0x25, 1, 0, 0, 0, 0x1C,
            0x29, 1, 2, 3, 4, 5, 6, 7, 8)
        val fields = LiteAccess.newUnknownFields()
        var position = 0
        while (position < message.size) {
            // Each field starts with a varint tag, which reaches parseField through
            // registers.int1.
            position = CodecUtil.readVarint32(message, position, registers)
            position = CodecUtil.parseField(registers.int1, message, position, message.size, fields, registers)
        }
        assertEquals(message.size, position)
        val written = ByteArrayOutputStream()
        CodedOutputStream.newInstance(written).also { fields.writeTo(it); it.flush() }
        // Writing the collected fields back must reproduce the original bytes, which shows every
        // field, the group included, was kept in order.
        assertArrayEquals(message, written.toByteArray())

        // skipping the group (tag 0x1B at 7) lands on field 5
        assertEquals(14, CodecUtil.skipField(0x1B, message, 8, message.size, registers))
    }

    @Test(expected = InvalidProtocolBufferException::class)
    fun groupCutBeforeItsEndTagIsRejected() {
        val truncated = bytes(0x1B, 0x08, 0x01)
        // After the group tag come a varint field of value 1 and then the end of the buffer, with
        // no end-group tag.
        CodecUtil.parseField(0x1B, truncated, 1, truncated.size, LiteAccess.newUnknownFields(), LiteAccess.Registers())
    }

    @Test
    fun assetPackStatesFollowTheTransitionRules() {
        // 4, 5 and 6 are terminal; 6 may still become 5
        assertTrue(CodecUtil.isTerminalState(4) && CodecUtil.isTerminalState(5) && CodecUtil.isTerminalState(6))
        assertTrue(CodecUtil.isTransitionInvalid(5, 6))
        assertFalse(CodecUtil.isTransitionInvalid(6, 5))
        assertTrue(CodecUtil.isTransitionInvalid(4, 2))
        // downloading (2) may not go back to pending (1); transferring (3) not back to 2
        assertTrue(CodecUtil.isTransitionInvalid(2, 1))
        assertTrue(CodecUtil.isTransitionInvalid(3, 2))
        assertFalse(CodecUtil.isTransitionInvalid(2, 3))
        assertTrue(CodecUtil.isTransitionalState(7) && !CodecUtil.isTransitionalState(1))
    }
}
