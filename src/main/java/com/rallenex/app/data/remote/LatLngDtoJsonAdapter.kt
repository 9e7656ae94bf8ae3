/*
 * Reads and writes LatLngDto as a JSON object with two required numeric keys, latitude and
 * longitude, through one shared Moshi Double adapter. fromJson walks the object's names and
 * matches each against the options table. It throws if either key is absent or explicitly null.
 * toJson writes both keys in a fixed order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LatLngDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatLngDto>() {
    /**
     * selectName returns 0 for latitude, 1 for longitude and -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): LatLngDto {
        // Both start null so that a missing key can be detected after the loop; a repeated key
        // overwrites the earlier value.
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LatLngDto(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude",
                    reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude",
                    reader)
        )
    }

    /**
     * A null value is rejected here; callers that need null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LatLngDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * The capacity 31 is exactly the length of the built string.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LatLngDto").append(')')
    }
}
