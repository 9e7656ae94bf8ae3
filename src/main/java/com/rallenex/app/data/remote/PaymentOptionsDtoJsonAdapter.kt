/*
 * Converts PaymentOptionsDto to and from a JSON object with four optional boolean keys. fromJson
 * records in a bit mask which keys appeared. If all four were seen, it calls the primary
 * constructor. Otherwise it uses a reflective constructor that lets absent fields take their
 * declared defaults, and that constructor is looked up once and then cached in a shared field.
 * toJson writes the four fields in a fixed order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentOptionsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentOptionsDto>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the when
   * branches and the mask bits 0x1 to 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acceptsCreditCards",
      "acceptsDebitCards", "acceptsCashOnly", "acceptsNfc")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "acceptsCreditCards")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads; a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentOptionsDto>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaymentOptionsDto").append(')') }

  override fun fromJson(reader: JsonReader): PaymentOptionsDto {
    var acceptsCreditCards: Boolean? = null
    var acceptsDebitCards: Boolean? = null
    var acceptsCashOnly: Boolean? = null
    var acceptsNfc: Boolean? = null
    // All bits start set, and each key that is read clears its own bit; reading only acceptsNfc
    // leaves 0xfffffff7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          acceptsCreditCards = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          acceptsDebitCards = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          acceptsCashOnly = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          acceptsNfc = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared, so every key appeared, even if its value
    // was null.
    return if (mask0 == 0xfffffff0.toInt()) {
      PaymentOptionsDto(
        acceptsCreditCards = acceptsCreditCards,
      acceptsDebitCards = acceptsDebitCards,
      acceptsCashOnly = acceptsCashOnly,
      acceptsNfc = acceptsNfc
      )
    } else {
      // The Int parameter receives the mask; any bit still set tells the constructor to use that
      // field's default instead of the null passed here.
      val localConstructor: Constructor<PaymentOptionsDto> = this.constructorRef ?:
          PaymentOptionsDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          acceptsCreditCards,
          acceptsDebitCards,
          acceptsCashOnly,
          acceptsNfc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentOptionsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acceptsCreditCards")
    nullableBooleanAdapter.toJson(writer, value_.acceptsCreditCards)
    writer.name("acceptsDebitCards")
    nullableBooleanAdapter.toJson(writer, value_.acceptsDebitCards)
    writer.name("acceptsCashOnly")
    nullableBooleanAdapter.toJson(writer, value_.acceptsCashOnly)
    writer.name("acceptsNfc")
    nullableBooleanAdapter.toJson(writer, value_.acceptsNfc)
    writer.endObject()
  }
}
