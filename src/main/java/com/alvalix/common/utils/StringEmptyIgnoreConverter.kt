/*
 * Gson string adapter that writes null or empty strings as JSON null and reads JSON null back as
 * an empty string, so reading never yields null.
 */
package com.alvalix.common.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义 TypeAdapter：写出时空字符串输出为 null，读取时 null 转为空字符串
 */
class StringEmptyIgnoreConverter: TypeAdapter<String>() {
    override fun write(jsonWriter: JsonWriter, s: String?) {
        // An empty string becomes JSON null, but a whitespace-only string is written unchanged.
        if (s != null && s != "") {
            jsonWriter.value(s)
        } else {
            jsonWriter.nullValue()
        }
    }

    override fun read(jsonReader: JsonReader): String {
        // Only null and string tokens are accepted; numbers, booleans, arrays or objects throw.
        return when (val token = jsonReader.peek()) {
            JsonToken.NULL -> {
                // The null token must still be consumed, or the reader would remain positioned on
                // it.
                jsonReader.nextNull()
                ""
            }
            JsonToken.STRING -> {
                jsonReader.nextString()
            }
            else -> throw IllegalStateException("Unexpected token: $token")
        }
    }
}
