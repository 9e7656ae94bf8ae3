/*
 * Converts LocalizedText to and from a JSON object whose text and languageCode keys are both
 * optional and nullable. While reading, a bitmask records which keys appeared. When both did, the
 * plain constructor runs; otherwise Kotlin's default-argument constructor, looked up by reflection
 * and cached, fills in the rest. Writing emits both keys in a fixed order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalizedTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalizedText>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("text", "languageCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; threads
     * that race may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<LocalizedText>? = null

    override fun fromJson(reader: JsonReader): LocalizedText {
        var text: String? = null
        var languageCode: String? = null
        // All bits start set; reading text clears bit 0 and reading languageCode clears bit 1,
        // even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    languageCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return LocalizedText(
                text = text,
                languageCode = languageCode
            )
        } else {
            // Set mask bits mark which arguments take their defaults. With only text present the
            // mask is 0xfffffffe, so bit 1 is still set and languageCode takes its default. The
            // trailing null fills the marker parameter.
            val localConstructor = this.constructorRef ?:
                    LocalizedText::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                text,
                languageCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocalizedText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("languageCode")
        nullableStringAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LocalizedText").append(')')
    }
}
