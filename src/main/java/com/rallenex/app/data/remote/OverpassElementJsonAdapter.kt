/*
 * Converts OverpassElement objects to and from JSON objects keyed id, lat, lon and tags, taking
 * each value's adapter from the Moshi instance it is built with. fromJson reads the keys in any
 * order and records in a bit mask which of lat, lon and tags appeared. If all three appeared it
 * calls the plain constructor; otherwise it calls the cached reflective default-argument
 * constructor, so the absent ones get their declared defaults. toJson writes the fields back under
 * the same names in a fixed order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverpassElementJsonAdapter(moshi: Moshi) : JsonAdapter<OverpassElement>() {
  /**
   * selectName returns a key's index in this list, so this order fixes the branch numbers used in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lat", "lon",
      "tags")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<OverpassElement>? = null

  override fun fromJson(reader: JsonReader): OverpassElement {
    var id: Long? = null
    var lat: Double? = null
    var lon: Double? = null
    var tags: Map<String, String>? = null
    // All bits start set, and reading lat, lon or tags clears bit 1, 2 or 3; any bit left set
    // makes the reflective constructor use that parameter's default, while bit 0 for id is never
    // cleared because a missing id throws instead.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so null is kept rather than replaced by
          // the default.
          lat = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          lon = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          tags = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "tags", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Only bits 1 to 3 cleared means all three optional keys were read; for example, an object
    // with id, lat and tags but no lon clears bits 1 and 3 only, giving 0xfffffff5, so the
    // reflective branch runs and lon takes its default.
    if (mask == 0xfffffff1.toInt()) {
      // All parameters present - can use constructor
      return OverpassElement(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lat = lat,
        lon = lon,
        tags = tags!!
      )
    } else {
      // Some parameters missing - use reflection
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: OverpassElement::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, Double::class.javaObjectType, Double::class.javaObjectType,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The mask and the trailing null fill the int and DefaultConstructorMarker parameters that
      // Kotlin adds to a default-argument constructor; a missing id throws before the call is
      // made.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        lat,
        lon,
        tags,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: OverpassElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value_.lon)
    writer.name("tags")
    mapOfStringStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OverpassElement").append(')') }
}
