/*
 * Converts ParkingOptionsDto to and from a JSON object with the keys freeParkingLot,
 * paidParkingLot and freeStreetParking, all handled by one nullable Boolean adapter from Moshi.
 * fromJson skips unknown keys and clears one mask bit for each recognised key. It uses the plain
 * constructor only when all three keys were present; otherwise it calls the cached reflective
 * default-argument constructor, which yields null for each absent flag.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkingOptionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingOptionsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("freeParkingLot",
      "paidParkingLot", "freeStreetParking")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "freeParkingLot")

  @Volatile
  private var constructorRef: Constructor<ParkingOptionsDto>? = null

  override fun fromJson(reader: JsonReader): ParkingOptionsDto {
    var freeParkingLot: Boolean? = null
    var paidParkingLot: Boolean? = null
    var freeStreetParking: Boolean? = null
    // Bits 0, 1 and 2 track freeParkingLot, paidParkingLot and freeStreetParking, and a bit still
    // set means that key was not seen.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is read as null and still counts as present.
          freeParkingLot = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          paidParkingLot = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          freeStreetParking = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared; for example, {"paidParkingLot":true} gives
    // 0xfffffffd, so the reflective path runs and the other two flags get their null defaults, the
    // same values the plain path would give for explicit nulls.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters present - can use constructor
      return ParkingOptionsDto(
        freeParkingLot = freeParkingLot,
        paidParkingLot = paidParkingLot,
        freeStreetParking = freeStreetParking
      )
    } else {
      // Some parameters missing - use reflection
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: ParkingOptionsDto::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
        freeParkingLot,
        paidParkingLot,
        freeStreetParking,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ParkingOptionsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freeParkingLot")
    nullableBooleanAdapter.toJson(writer, value_.freeParkingLot)
    writer.name("paidParkingLot")
    nullableBooleanAdapter.toJson(writer, value_.paidParkingLot)
    writer.name("freeStreetParking")
    nullableBooleanAdapter.toJson(writer, value_.freeStreetParking)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ParkingOptionsDto").append(')') }
}
