/*
 * Reads and writes AddressComponentDto JSON with Moshi. fromJson walks the object once, skips
 * unknown keys, and clears one mask bit for each property it reads: bit 0 for longText, bit 1 for
 * shortText, bit 2 for types. If all three were read, it calls the data class constructor.
 * Otherwise it passes the mask to Kotlin's defaults constructor, found by reflection once and
 * cached, so unread properties get their declared defaults. toJson emits the three properties in
 * declaration order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class AddressComponentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressComponentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("longText", "shortText",
            "types")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "longText")

    /**
     * Parameterized List<String> type. A JSON null for types is rejected below instead of being
     * replaced by the empty default.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "types")

    @Volatile
    private var constructorRef: Constructor<AddressComponentDto>? = null

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AddressComponentDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): AddressComponentDto {
        var longText: String? = null
        var shortText: String? = null
        var types: List<String>? = null
        // -1 sets every bit, marking each property as not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    longText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shortText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null for types throws a JsonDataException naming the property
                    // and the path. Only an absent key falls back to emptyList().
                    types = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("types_", "types", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared, so types is non-null and the !! below
        // holds.
        return if (mask0 == 0xfffffff8.toInt()) {
            AddressComponentDto(
                longText = longText,
                shortText = shortText,
                types = types!!,
            )
        } else {
            // The lookup happens only on the first partial object; later calls reuse
            // constructorRef.
            val localConstructor: Constructor<AddressComponentDto> = this.constructorRef ?:
                AddressComponentDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: {"longText":"A","types":[]} leaves mask0 = 0xfffffffa. Bit 1 is still set,
            // so shortText takes its default null.
            localConstructor.newInstance(
                longText,
                shortText,
                types,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is refused; wrap the adapter with nullSafe() to allow it.
     */
    public override fun toJson(writer: JsonWriter, value_: AddressComponentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longText")
        nullableStringAdapter.toJson(writer, value_.longText)
        writer.name("shortText")
        nullableStringAdapter.toJson(writer, value_.shortText)
        writer.name("types")
        listOfStringAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
