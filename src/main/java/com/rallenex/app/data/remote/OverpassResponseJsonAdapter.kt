/*
 * Parses and writes OverpassResponse objects whose only recognised JSON key is elements,
 * delegating the list to a Moshi adapter for List<OverpassElement>. Any other key is skipped. When
 * elements is absent, fromJson uses the cached reflective default-argument constructor, so the
 * list takes its declared empty default.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverpassResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OverpassResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elements")

  private val listOfOverpassElementAdapter: JsonAdapter<List<OverpassElement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OverpassElement::class.java),
      emptySet(), "elements")

  @Volatile
  private var constructorRef: Constructor<OverpassResponse>? = null

  override fun fromJson(reader: JsonReader): OverpassResponse {
    var elements: List<OverpassElement>? = null
    // Bit 0 stands for elements; it is cleared only after a non-null list is read, because a JSON
    // null for elements throws before the mask changes.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          elements = listOfOverpassElementAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("elements", "elements", reader)
          mask = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {} leaves the mask at -1, so the reflective constructor is called with bit 0
    // set and elements becomes emptyList().
    if (mask == 0xfffffffe.toInt()) {
      // All parameters present - can use constructor
      return OverpassResponse(
        elements = elements!!
      )
    } else {
      // Some parameters missing - use reflection
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: OverpassResponse::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
        elements,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: OverpassResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfOverpassElementAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OverpassResponse").append(')') }
}
