/*
 * Converts LocationBias to and from a JSON object holding one required circle key, passing the
 * nested value to Moshi's adapter for Circle. Unknown keys are skipped. Reading fails when circle
 * is missing or explicitly null.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationBiasJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationBias>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("circle")

    private val circleAdapter: JsonAdapter<Circle> = moshi.adapter(Circle::class.java,
            emptySet(), "circle")

    override fun fromJson(reader: JsonReader): LocationBias {
        // Stays null until the circle key is read, which lets the check after endObject report a
        // missing key.
        var circle: Circle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> circle = circleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("circle", "circle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationBias(
            circle = circle ?: throw Util.missingProperty("circle", "circle", reader)
        )
    }

    /**
     * Writing a null LocationBias throws; nullSafe() is needed to emit null.
     */
    override fun toJson(writer: JsonWriter, value_: LocationBias?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("circle")
        circleAdapter.toJson(writer, value_.circle)
        writer.endObject()
    }

    /**
     * The capacity 34 matches the length of the built string.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LocationBias").append(')')
    }
}
