/*
 * Checks that a TypeToken captured through an anonymous subclass behaves like one built from a
 * declared field's generic type: they are equal, share a hash code and print the same. Kotlin
 * collection types show as their Java interfaces.
 */
package app.reflect

import org.junit.Assert.assertEquals
import org.junit.Test

class TypeTokenTest {
    /**
     * The field is only read by reflection for its generic type, so it is never assigned.
     */
    @Suppress("unused")
    private lateinit var names: MutableMap<String, MutableList<Int>>

    @Test
    fun capturedTypeEqualsTheSameTypeGivenDirectly() {
        val captured = object : TypeToken<MutableMap<String, MutableList<Int>>>() {}
        val given = TypeToken<Any>(TypeTokenTest::class.java.getDeclaredField("names").genericType)

        assertEquals(Map::class.java, captured.rawType)
        assertEquals(given, captured)
        assertEquals(given.hashCode(), captured.hashCode())
        assertEquals("java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>", captured.toString())
    }
}
