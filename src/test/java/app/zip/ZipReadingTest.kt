/*
 * Feeds EntryInputStream ZIP bytes written by java.util.zip and checks that it reads entries one
 * local header at a time. Name, size and method come from each header, data is read per entry, and
 * data left unread is skipped. Reaching the central directory gives a malformed entry and then an
 * entry with no name. A header cut short gives a truncated entry holding the bytes that were read.
 */
package app.zip

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipReadingTest {
    private fun storedZip(vararg files: Pair<String, ByteArray>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            for ((name, data) in files) {
                val entry = ZipEntry(name)
                // STORED entries need their size and CRC set before putNextEntry. With them set,
                // the sizes are written into the local header itself, where a streaming reader
                // finds them.
                entry.method = ZipEntry.STORED
                entry.size = data.size.toLong()
                entry.crc = CRC32().apply { update(data) }.value
                zip.putNextEntry(entry)
                zip.write(data)
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    @Test
    fun readsLocalHeadersAndDataThenStopsAtTheCentralDirectory() {
        val stream = EntryInputStream(ByteArrayInputStream(storedZip("a.txt" to "hello".toByteArray(), "dir/b.bin" to ByteArray(300) { it.toByte() })))

        val first = stream.getNextEntry()
        assertEquals("a.txt", first.name)
        // The data is stored uncompressed, so the compressed size equals the five bytes of hello.
        assertEquals(5L, first.compressedSize)
        assertEquals(ZipEntry.STORED, first.compressionMethod)
        assertFalse(first.truncated || first.malformed)
        val data = ByteArray(16)
        assertEquals(5, stream.read(data))
        assertEquals("hello", String(data, 0, 5))
        // -1 marks the end of this entry's data, not of the whole stream.
        assertEquals(-1, stream.read(data))

        // the second entry's data is skipped when the next entry is asked for
        val second = stream.getNextEntry()
        assertEquals("dir/b.bin", second.name)
        assertEquals(300L, second.compressedSize)

        val central = stream.getNextEntry()
        assertTrue(central.malformed)
        assertNull(stream.getNextEntry().name)
    }

    @Test
    fun truncatedHeaderGivesAPartialEntryAndEndsTheStream() {
        val zip = storedZip("name.txt" to "x".toByteArray())
        // The local header is 30 fixed bytes plus the 8-byte name, 38 bytes in all. Cutting at 33
        // ends the input inside the name.
        val stream = EntryInputStream(ByteArrayInputStream(zip.copyOf(33)))

        val entry = stream.getNextEntry()
        assertTrue(entry.truncated)
        assertArrayEquals(zip.copyOf(33), entry.header)
        // Once the input is exhausted, later entries report a compressed size of -1.
        assertEquals(-1L, stream.getNextEntry().compressedSize)
    }
}
