/*
 * Converts OpeningHoursDto to and from JSON. openNow may be absent or null; weekdayDescriptions
 * may be absent but not null. A bitmask tracks which keys were read. A full read calls the plain
 * constructor, and a partial one calls the reflectively found default-argument constructor, so
 * absent keys get their Kotlin defaults. The list is read through Moshi's adapter for
 * List<String>.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpeningHoursDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpeningHoursDto>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("openNow", "weekdayDescriptions")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "openNow")

    /**
     * Built from a parameterized List<String> type so that each element is read as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "weekdayDescriptions")

    @Volatile
    private var constructorRef: Constructor<OpeningHoursDto>? = null

    override fun fromJson(reader: JsonReader): OpeningHoursDto {
        var openNow: Boolean? = null
        var weekdayDescriptions: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    openNow = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null is rejected, while an absent key leaves bit 1 set so that
                    // the default emptyList() applies.
                    weekdayDescriptions = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("weekdayDescriptions",
                            "weekdayDescriptions", reader)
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
            return OpeningHoursDto(
                openNow = openNow,
                weekdayDescriptions = weekdayDescriptions!!
            )
        } else {
            // The lookup names MutableList because on the JVM the parameter type is java.util.List
            // either way. Example: a body with only openNow gives mask 0xfffffffe; bit 1 is still
            // set, so weekdayDescriptions becomes an empty list.
            val localConstructor = this.constructorRef ?:
                    OpeningHoursDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                openNow,
                weekdayDescriptions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpeningHoursDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openNow")
        nullableBooleanAdapter.toJson(writer, value_.openNow)
        writer.name("weekdayDescriptions")
        listOfStringAdapter.toJson(writer, value_.weekdayDescriptions)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OpeningHoursDto").append(')')
    }
}
