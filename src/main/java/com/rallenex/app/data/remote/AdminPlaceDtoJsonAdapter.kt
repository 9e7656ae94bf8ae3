/*
 * Converts AdminPlaceDto to and from a JSON object through Moshi, using one child adapter per
 * Kotlin value type for all 32 properties. fromJson reads keys in any order into local variables,
 * matching each key by its position in options. It also tracks, in the bit mask mask0, which
 * defaulted properties appeared. If every defaulted property was present, it calls the primary
 * constructor directly. Otherwise it looks up the Kotlin defaults constructor, caches it in
 * constructorRef and calls it, so absent properties take their constructor defaults; toJson writes
 * every property back in the same key order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here at construction, to resolve the child adapters once, so the
 * adapter keeps no per-call state apart from the cached constructor.
 */
class AdminPlaceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AdminPlaceDto>() {
  /**
   * Key order is a contract: selectName returns a key's position in this list, and that position
   * is both the when branch in fromJson and the bit cleared in mask0, so inserting or reordering a
   * name shifts every later branch and bit as well as the 0x00060007 constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "category",
      "description", "rating", "reviewCount", "priceLevel", "phone", "website", "email", "facebook",
      "instagram", "tiktok", "address", "postalCode", "district", "nearestStation", "latitude",
      "longitude", "openingHours", "photoUrls", "logoUrl", "paymentMethods", "hasParking",
      "hasWifi", "hasDelivery", "hasTakeaway", "acceptsReservations", "wheelchairAccessible",
      "hasHighChairs", "halalCertificate", "addedAt")

  /**
   * Shared by id, name and category despite its label; non-null values for them are enforced by
   * the unexpectedNull checks in fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Asks Moshi for the String adapter just as stringAdapter does, but typed as nullable, so a JSON
   * null becomes a Kotlin null for the 13 optional text properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Boxed Double type, so rating can be read and written as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

  /**
   * Serves both reviewCount and priceLevel, each of which may be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewCount")

  /**
   * Requested with the primitive double type and used only for the required latitude and
   * longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  /**
   * Serves openingHours, photoUrls and paymentMethods, none of which may be null once its key is
   * present.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "openingHours")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasParking")

  /**
   * Primitive long, matching the non-null addedAt parameter in both constructor paths.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "addedAt")

  @Volatile
  private var constructorRef: Constructor<AdminPlaceDto>? = null

  override fun fromJson(reader: JsonReader): AdminPlaceDto {
    var id: String? = null
    var name: String? = null
    var category: String? = null
    var description: String? = null
    var rating: Double? = null
    var reviewCount: Int? = null
    var priceLevel: Int? = null
    var phone: String? = null
    var website: String? = null
    var email: String? = null
    var facebook: String? = null
    var instagram: String? = null
    var tiktok: String? = null
    var address: String? = null
    var postalCode: String? = null
    var district: String? = null
    var nearestStation: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var openingHours: List<String>? = null
    var photoUrls: List<String>? = null
    var logoUrl: String? = null
    var paymentMethods: List<String>? = null
    var hasParking: Boolean? = null
    var hasWifi: Boolean? = null
    var hasDelivery: Boolean? = null
    var hasTakeaway: Boolean? = null
    var acceptsReservations: Boolean? = null
    var wheelchairAccessible: Boolean? = null
    var hasHighChairs: Boolean? = null
    var halalCertificate: String? = null
    // Starts at 0L rather than null because it is passed to a primitive long parameter in the
    // reflective call even when the key was absent; newInstance cannot unbox null, and the
    // still-set bit 31 makes the constructor use its default instead of 0L.
    var addedAt: Long? = 0L
    // All 32 bits start set; each defaulted property clears the bit at its options index once its
    // key is read, even when the value is a JSON null. Bits 0 to 2, 17 and 18 belong to required
    // properties and are never cleared. Example: an object lacking only description ends at
    // 0x0006000F, because bit 3 stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and leaves its bit cleared; -1 means the name
      // is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array entirely, so an unknown structured field
          // does not throw the loop out of step.
          reader.skipValue()
        }
        // Required keys clear no mask bit: an explicit JSON null fails here with unexpectedNull,
        // while an absent key is caught after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        3 -> {
          // A JSON null is stored as null and still clears bit 3, so an explicit null replaces
          // whatever default description would otherwise receive.
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          rating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          reviewCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          priceLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          website = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          facebook = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          instagram = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          tiktok = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          district = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          nearestStation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        // Like the other required keys, latitude has no bit in mask0; its presence is checked
        // after the loop.
        17 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        18 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        // openingHours has a default but may not be null when present: a JSON null throws rather
        // than falling back to the default, and bit 19 is cleared only after a non-null list was
        // read.
        19 -> {
          openingHours = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "openingHours", "openingHours", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          photoUrls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoUrls",
              "photoUrls", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          paymentMethods = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "paymentMethods", "paymentMethods", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          hasParking = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          hasWifi = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          hasDelivery = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          hasTakeaway = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          acceptsReservations = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          wheelchairAccessible = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          hasHighChairs = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          halalCertificate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          // addedAt is treated like openingHours: a default applies when the key is absent, but a
          // present null is rejected.
          addedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addedAt", "addedAt",
              reader)
          // (1 shl 31) is Int.MIN_VALUE, so this ANDs with 0x7FFFFFFF; it is the highest bit a
          // single Int mask holds, leaving no room for another defaulted property.
          mask0 = mask0 and (1 shl 31).inv()
        }
      }
    }
    reader.endObject()
    // The mask equals 0x00060007 only when bits 0 to 2, 17 and 18 alone remain, which means all 27
    // defaulted keys were read. The !! on the lists and addedAt in this branch cannot throw, since
    // their bits clear only after non-null reads.
    if (mask0 == 0x00060007) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AdminPlaceDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        description = description,
        rating = rating,
        reviewCount = reviewCount,
        priceLevel = priceLevel,
        phone = phone,
        website = website,
        email = email,
        facebook = facebook,
        instagram = instagram,
        tiktok = tiktok,
        address = address,
        postalCode = postalCode,
        district = district,
        nearestStation = nearestStation,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        openingHours = openingHours!!,
        photoUrls = photoUrls!!,
        logoUrl = logoUrl,
        paymentMethods = paymentMethods!!,
        hasParking = hasParking,
        hasWifi = hasWifi,
        hasDelivery = hasDelivery,
        hasTakeaway = hasTakeaway,
        acceptsReservations = acceptsReservations,
        wheelchairAccessible = wheelchairAccessible,
        hasHighChairs = hasHighChairs,
        halalCertificate = halalCertificate,
        addedAt = addedAt!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor when defaults were elided
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AdminPlaceDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          List::class.java, List::class.java, String::class.java, List::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored after the first lookup, so getDeclaredConstructor normally runs once per
              // adapter; the parameter types list the properties in order, then the Int mask and
              // Moshi's marker class.
              this.constructorRef = it
          }
      // Arguments follow constructor order and end with mask0 and a null marker; each bit still
      // set tells the defaults constructor to ignore the passed value and use the default.
      // Example: JSON holding only id, name, category, latitude and longitude leaves mask0 at -1,
      // so all 27 defaulted properties take their defaults.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          category ?: throw Util.missingProperty("category", "category", reader),
          description,
          rating,
          reviewCount,
          priceLevel,
          phone,
          website,
          email,
          facebook,
          instagram,
          tiktok,
          address,
          postalCode,
          district,
          nearestStation,
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          openingHours,
          photoUrls,
          logoUrl,
          paymentMethods,
          hasParking,
          hasWifi,
          hasDelivery,
          hasTakeaway,
          acceptsReservations,
          wheelchairAccessible,
          hasHighChairs,
          halalCertificate,
          addedAt,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all 32 keys in options order from the value's current properties, so fromJson can read
   * the output back; whether null fields appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AdminPlaceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("rating")
    nullableDoubleAdapter.toJson(writer, value_.rating)
    writer.name("reviewCount")
    nullableIntAdapter.toJson(writer, value_.reviewCount)
    writer.name("priceLevel")
    nullableIntAdapter.toJson(writer, value_.priceLevel)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value_.facebook)
    writer.name("instagram")
    nullableStringAdapter.toJson(writer, value_.instagram)
    writer.name("tiktok")
    nullableStringAdapter.toJson(writer, value_.tiktok)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("nearestStation")
    nullableStringAdapter.toJson(writer, value_.nearestStation)
    writer.name("latitude")
    // Both coordinates go through the primitive double adapter, mirroring their required handling
    // in fromJson.
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("openingHours")
    listOfStringAdapter.toJson(writer, value_.openingHours)
    writer.name("photoUrls")
    listOfStringAdapter.toJson(writer, value_.photoUrls)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("paymentMethods")
    listOfStringAdapter.toJson(writer, value_.paymentMethods)
    writer.name("hasParking")
    nullableBooleanAdapter.toJson(writer, value_.hasParking)
    writer.name("hasWifi")
    nullableBooleanAdapter.toJson(writer, value_.hasWifi)
    writer.name("hasDelivery")
    nullableBooleanAdapter.toJson(writer, value_.hasDelivery)
    writer.name("hasTakeaway")
    nullableBooleanAdapter.toJson(writer, value_.hasTakeaway)
    writer.name("acceptsReservations")
    nullableBooleanAdapter.toJson(writer, value_.acceptsReservations)
    writer.name("wheelchairAccessible")
    nullableBooleanAdapter.toJson(writer, value_.wheelchairAccessible)
    writer.name("hasHighChairs")
    nullableBooleanAdapter.toJson(writer, value_.hasHighChairs)
    writer.name("halalCertificate")
    nullableStringAdapter.toJson(writer, value_.halalCertificate)
    writer.name("addedAt")
    // addedAt is always written, even if it equals its default, so a round trip keeps the exact
    // number.
    longAdapter.toJson(writer, value_.addedAt)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 13
   * for "AdminPlaceDto" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AdminPlaceDto").append(')') }
}
