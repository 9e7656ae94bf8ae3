/*
 * Converts AccessibilityOptionsDto to and from a JSON object with Moshi. fromJson reads keys in
 * any order, skips unknown ones, and records in a bit mask whether the one defaultable property
 * was read. When it was read, the data class constructor is called directly. Otherwise Kotlin's
 * defaults constructor is looked up by reflection, cached in constructorRef, and given the mask so
 * the property takes its declared default.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class AccessibilityOptionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessibilityOptionsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wheelchairAccessibleEntrance")

    /**
     * Boxed Boolean type, so a JSON null decodes to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wheelchairAccessibleEntrance")

    /**
     * Concurrent first calls may each look the constructor up; whichever is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AccessibilityOptionsDto>? = null

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AccessibilityOptionsDto")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): AccessibilityOptionsDto {
        var wheelchairAccessibleEntrance: Boolean? = null
        // All bits start set. Bit 0 is cleared once the key is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    wheelchairAccessibleEntrance = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // This equals the mask only when bit 0 was cleared.
        return if (mask0 == 0xfffffffe.toInt()) {
            AccessibilityOptionsDto(
                wheelchairAccessibleEntrance = wheelchairAccessibleEntrance,
            )
        } else {
            val localConstructor: Constructor<AccessibilityOptionsDto> = this.constructorRef ?:
                AccessibilityOptionsDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With the key absent, mask0 stays -1, so bit 0 tells the constructor to use the
            // default null. The trailing null fills the marker slot.
            localConstructor.newInstance(
                wheelchairAccessibleEntrance,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AccessibilityOptionsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wheelchairAccessibleEntrance")
        nullableBooleanAdapter.toJson(writer, value_.wheelchairAccessibleEntrance)
        writer.endObject()
    }
}
