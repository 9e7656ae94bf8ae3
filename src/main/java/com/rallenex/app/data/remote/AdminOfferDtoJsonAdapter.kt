/*
 * Converts AdminOfferDto to and from JSON with Moshi. fromJson reads keys in any order and skips
 * unknown ones. The three properties without defaults (id, title, description) throw on an
 * explicit null or a missing key. The three defaultable ones (placeId, validUntil, type) clear
 * mask bits 1, 4 and 5 when read. Bit positions follow constructor parameter order, so the bits of
 * the required properties, 0, 2 and 3, stay set. A full read calls the constructor directly;
 * otherwise the mask goes to Kotlin's defaults constructor, which is cached after its first
 * reflective lookup.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class AdminOfferDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdminOfferDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "placeId", "title",
            "description", "validUntil", "type")

    /**
     * Primitive long type, matching the non-null id parameter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "placeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Boxed Long, so validUntil may decode to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "validUntil")

    @Volatile
    private var constructorRef: Constructor<AdminOfferDto>? = null

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AdminOfferDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): AdminOfferDto {
        var id: Long? = null
        var placeId: String? = null
        var title: String? = null
        var description: String? = null
        var validUntil: Long? = null
        var type: String? = null
        // Each bit stands for one constructor parameter by position. Only the bits of defaultable
        // parameters are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no mask bit here: id has no default, so its presence is checked after
                // the loop instead.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                3 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)

                4 -> {
                    validUntil = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    // type is defaultable but non-null, so an explicit null throws instead of
                    // yielding GENERAL.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffcd has only bits 1, 4 and 5 cleared, which means every defaultable property was
        // read and the type!! below holds.
        return if (mask0 == 0xffffffcd.toInt()) {
            AdminOfferDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                placeId = placeId,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                    "description", reader),
                validUntil = validUntil,
                type = type!!,
            )
        } else {
            // The parameter list mirrors the constructor plus the Int mask and the marker. id is a
            // primitive long here, while validUntil is boxed.
            val localConstructor: Constructor<AdminOfferDto> = this.constructorRef ?:
                AdminOfferDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: id, title, description and type present, but placeId and validUntil absent,
            // gives mask0 = 0xffffffdf. Bits 1 and 4 stay set, so both default to null.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                placeId,
                title ?: throw Util.missingProperty("title", "title", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                validUntil,
                type,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all six properties in declaration order; a null offer throws.
     */
    public override fun toJson(writer: JsonWriter, value_: AdminOfferDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("placeId")
        nullableStringAdapter.toJson(writer, value_.placeId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("validUntil")
        nullableLongAdapter.toJson(writer, value_.validUntil)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
