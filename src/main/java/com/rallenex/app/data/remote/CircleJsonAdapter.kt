/*
 * Reads and writes Circle as a JSON object with the keys center and radius, handing center to
 * Moshi's LatLngDto adapter. Both properties are required, so there is no bit mask and the primary
 * constructor is always called.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CircleJsonAdapter(moshi: Moshi) : JsonAdapter<Circle>() {
  /**
   * selectName returns 0 for center and 1 for radius, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("center", "radius")

  private val latLngDtoAdapter: JsonAdapter<LatLngDto> = moshi.adapter(LatLngDto::class.java,
      emptySet(), "center")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "radius")

  override fun fromJson(reader: JsonReader): Circle {
    var center: LatLngDto? = null
    var radius: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here, while an absent key fails at construction with
        // missingProperty; the keys may arrive in either order.
        0 -> center = latLngDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("center",
            "center", reader)
        1 -> radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius",
            "radius", reader)
      }
    }
    reader.endObject()
    return Circle(
        center = center ?: throw Util.missingProperty("center", "center", reader),
        radius = radius ?: throw Util.missingProperty("radius", "radius", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Circle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("center")
    latLngDtoAdapter.toJson(writer, value_.center)
    writer.name("radius")
    doubleAdapter.toJson(writer, value_.radius)
    writer.endObject()
  }

  /**
   * 28 is the exact result length: 21 characters of prefix, 6 for "Circle" and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Circle").append(')') }
}
