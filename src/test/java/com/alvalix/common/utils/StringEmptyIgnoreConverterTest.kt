/*
 * Registers StringEmptyIgnoreConverter for String in Gson. It checks that "" is written as JSON
 * null, null is read as "", other strings pass through, and a number is rejected with
 * JsonSyntaxException.
 */
package com.alvalix.common.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StringEmptyIgnoreConverterTest {
    private val gson = GsonBuilder().registerTypeAdapter(String::class.java, StringEmptyIgnoreConverter()).create()

    @Test
    fun emptyIsWrittenAsNullAndNullIsReadAsEmpty() {
        assertEquals("null", gson.toJson(""))
        assertEquals("\"a\"", gson.toJson("a"))
        assertEquals("", gson.fromJson("null", String::class.java))
        assertEquals("a", gson.fromJson("\"a\"", String::class.java))
    }

    @Test
    fun aNumberTokenThrows() {
        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("5", String::class.java) }
    }
}
