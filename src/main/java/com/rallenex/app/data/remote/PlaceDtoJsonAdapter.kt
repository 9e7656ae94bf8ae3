/*
 * Reads and writes one place record as a Moshi JSON object with twenty-three known keys. fromJson
 * walks the object once. It matches each key against options and decodes the value with the
 * matching per-type adapter field. For every key from displayName on, it also clears one bit of
 * mask0. Once the object ends, a mask showing that all of those keys arrived lets it call the
 * PlaceDto constructor directly. Otherwise it looks up and caches the Kotlin default-argument
 * constructor in constructorRef and calls that, so PlaceDto's own defaults fill the gaps. toJson
 * writes every key back in the same fixed order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
internal class PlaceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceDto>() {
    /**
     * The position of each name here is the index selectName returns and also the mask bit that
     * key clears. For example, rating sits at index 4 and clears bit 4. Reordering, inserting or
     * removing a name must be matched in the when branches, the mask constants and both
     * constructor argument lists.
     */
    private val options = JsonReader.Options.of("id", "displayName", "formattedAddress", "location", "rating", "userRatingCount", "priceLevel", "types", "nationalPhoneNumber", "internationalPhoneNumber", "websiteUri", "regularOpeningHours", "currentOpeningHours", "photos", "addressComponents", "editorialSummary", "delivery", "takeout", "reservable", "parkingOptions", "paymentOptions", "accessibilityOptions", "goodForChildren")

    /**
     * This is a non-null adapter and serves only id, so a JSON null for id is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLocalizedTextAdapter: JsonAdapter<LocalizedText?> = moshi.adapter(LocalizedText::class.java, emptySet(), "displayName")

    /**
     * Shared by five fields: formattedAddress, priceLevel, nationalPhoneNumber,
     * internationalPhoneNumber and websiteUri.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formattedAddress")

    private val nullableLatLngDtoAdapter: JsonAdapter<LatLngDto?> = moshi.adapter(LatLngDto::class.java, emptySet(), "location")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null decodes to null instead of failing
     * as a primitive. The Int and Boolean adapters below do the same.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userRatingCount")

    /**
     * The three list adapters are typed non-null. fromJson therefore checks their results itself
     * and rejects an explicit null list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

    private val nullableOpeningHoursDtoAdapter: JsonAdapter<OpeningHoursDto?> = moshi.adapter(OpeningHoursDto::class.java, emptySet(), "regularOpeningHours")

    private val listOfPhotoDtoAdapter: JsonAdapter<List<PhotoDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PhotoDto::class.java), emptySet(), "photos")

    private val listOfAddressComponentDtoAdapter: JsonAdapter<List<AddressComponentDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AddressComponentDto::class.java), emptySet(), "addressComponents")

    /**
     * Shared by delivery, takeout, reservable and goodForChildren.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "delivery")

    private val nullableParkingOptionsDtoAdapter: JsonAdapter<ParkingOptionsDto?> = moshi.adapter(ParkingOptionsDto::class.java, emptySet(), "parkingOptions")

    private val nullablePaymentOptionsDtoAdapter: JsonAdapter<PaymentOptionsDto?> = moshi.adapter(PaymentOptionsDto::class.java, emptySet(), "paymentOptions")

    private val nullableAccessibilityOptionsDtoAdapter: JsonAdapter<AccessibilityOptionsDto?> = moshi.adapter(AccessibilityOptionsDto::class.java, emptySet(), "accessibilityOptions")

    @Volatile
    private var constructorRef: Constructor<PlaceDto>? = null

    /**
     * Expects the reader to be positioned at the start of an object and consumes it through its
     * end. Any nested value is decoded by the adapters above. It throws if id is missing or null,
     * or if types, photos or addressComponents is an explicit null.
     */
    override fun fromJson(reader: JsonReader): PlaceDto {
        var id: String? = null
        var displayName: LocalizedText? = null
        var formattedAddress: String? = null
        var location: LatLngDto? = null
        var rating: Double? = null
        var userRatingCount: Int? = null
        var priceLevel: String? = null
        var types: List<String>? = null
        var nationalPhoneNumber: String? = null
        var internationalPhoneNumber: String? = null
        var websiteUri: String? = null
        var regularOpeningHours: OpeningHoursDto? = null
        var currentOpeningHours: OpeningHoursDto? = null
        var photos: List<PhotoDto>? = null
        var addressComponents: List<AddressComponentDto>? = null
        var editorialSummary: LocalizedText? = null
        var delivery: Boolean? = null
        var takeout: Boolean? = null
        var reservable: Boolean? = null
        var parkingOptions: ParkingOptionsDto? = null
        var paymentOptions: PaymentOptionsDto? = null
        var accessibilityOptions: AccessibilityOptionsDto? = null
        var goodForChildren: Boolean? = null
        // mask0 starts at -1, with all 32 bits set. Each key at options index i ANDs in the
        // complement of 1 shl i. For example, userRatingCount at index 5 ANDs 0xffffffdf and
        // clears bit 5. Bit 0, for id, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null id throws here at once. An absent id is caught only after the object
                // ends, through missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // If a key repeats, the later value overwrites the earlier one. Clearing the bit a
                // second time changes nothing.
                1 -> {
                    displayName = nullableLocalizedTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    formattedAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    location = nullableLatLngDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    userRatingCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    priceLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Present-but-null is an error here. If the key is absent, types stays null
                    // and its bit stays set, so the default-argument path supplies PlaceDto's
                    // default.
                    types = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("types_", "types", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    nationalPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    internationalPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    websiteUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    regularOpeningHours = nullableOpeningHoursDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    currentOpeningHours = nullableOpeningHoursDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    photos = listOfPhotoDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photos", "photos", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    addressComponents = listOfAddressComponentDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressComponents", "addressComponents", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    editorialSummary = nullableLocalizedTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    delivery = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    takeout = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    reservable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    parkingOptions = nullableParkingOptionsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    paymentOptions = nullablePaymentOptionsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    accessibilityOptions = nullableAccessibilityOptionsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    goodForChildren = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }
        // All keys must be consumed before the mask is judged, because presence is known only at
        // the end of the object.
        reader.endObject()
        // 0xff800001 keeps only bit 0 and bits 23 to 31 set. mask0 equals it only when bits 1
        // through 22 were all cleared, that is, when each key from displayName to goodForChildren
        // appeared. In that case types, photos and addressComponents were read as non-null, so the
        // !! below cannot fail.
        if (mask0 == 0xff800001.toInt()) {
            return PlaceDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayName = displayName,
                formattedAddress = formattedAddress,
                location = location,
                rating = rating,
                userRatingCount = userRatingCount,
                priceLevel = priceLevel,
                types = types!!,
                nationalPhoneNumber = nationalPhoneNumber,
                internationalPhoneNumber = internationalPhoneNumber,
                websiteUri = websiteUri,
                regularOpeningHours = regularOpeningHours,
                currentOpeningHours = currentOpeningHours,
                photos = photos!!,
                addressComponents = addressComponents!!,
                editorialSummary = editorialSummary,
                delivery = delivery,
                takeout = takeout,
                reservable = reservable,
                parkingOptions = parkingOptions,
                paymentOptions = paymentOptions,
                accessibilityOptions = accessibilityOptions,
                goodForChildren = goodForChildren,
            )
        } else {
            // Example: the JSON {"id":"a","types":[]} leaves mask0 at 0xffffff7f. Bit 7 is
            // cleared, so the types value is passed through. The other set bits make the
            // constructor use PlaceDto defaults for those parameters. The volatile field is read
            // once into a local.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // These types must match PlaceDto's constructor parameters exactly and in order.
                // They are followed by the Int mask and the marker type that Kotlin's
                // default-argument constructor takes.
                localConstructor = PlaceDto::class.java.getDeclaredConstructor(String::class.java,
                    LocalizedText::class.java, String::class.java, LatLngDto::class.java, Double::class.javaObjectType, Int::class.javaObjectType, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, OpeningHoursDto::class.java, OpeningHoursDto::class.java, List::class.java, List::class.java, LocalizedText::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, ParkingOptionsDto::class.java, PaymentOptionsDto::class.java, AccessibilityOptionsDto::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Arguments follow the same order as the lookup above. mask0 goes in the mask slot,
            // and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
				id ?: throw Util.missingProperty("id", "id", reader),
                displayName,
                formattedAddress,
                location,
                rating,
                userRatingCount,
                priceLevel,
                types,
                nationalPhoneNumber,
                internationalPhoneNumber,
                websiteUri,
                regularOpeningHours,
                currentOpeningHours,
                photos,
                addressComponents,
                editorialSummary,
                delivery,
                takeout,
                reservable,
                parkingOptions,
                paymentOptions,
                accessibilityOptions,
                goodForChildren,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is refused with an NPE. Callers that need nulls must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PlaceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options order, whatever its value. Whether a null field actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        nullableLocalizedTextAdapter.toJson(writer, value_.displayName)
        writer.name("formattedAddress")
        nullableStringAdapter.toJson(writer, value_.formattedAddress)
        writer.name("location")
        nullableLatLngDtoAdapter.toJson(writer, value_.location)
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value_.rating)
        writer.name("userRatingCount")
        nullableIntAdapter.toJson(writer, value_.userRatingCount)
        writer.name("priceLevel")
        nullableStringAdapter.toJson(writer, value_.priceLevel)
        writer.name("types")
        listOfStringAdapter.toJson(writer, value_.types)
        writer.name("nationalPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.nationalPhoneNumber)
        writer.name("internationalPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.internationalPhoneNumber)
        writer.name("websiteUri")
        nullableStringAdapter.toJson(writer, value_.websiteUri)
        writer.name("regularOpeningHours")
        nullableOpeningHoursDtoAdapter.toJson(writer, value_.regularOpeningHours)
        writer.name("currentOpeningHours")
        nullableOpeningHoursDtoAdapter.toJson(writer, value_.currentOpeningHours)
        writer.name("photos")
        listOfPhotoDtoAdapter.toJson(writer, value_.photos)
        writer.name("addressComponents")
        listOfAddressComponentDtoAdapter.toJson(writer, value_.addressComponents)
        writer.name("editorialSummary")
        nullableLocalizedTextAdapter.toJson(writer, value_.editorialSummary)
        writer.name("delivery")
        nullableBooleanAdapter.toJson(writer, value_.delivery)
        writer.name("takeout")
        nullableBooleanAdapter.toJson(writer, value_.takeout)
        writer.name("reservable")
        nullableBooleanAdapter.toJson(writer, value_.reservable)
        writer.name("parkingOptions")
        nullableParkingOptionsDtoAdapter.toJson(writer, value_.parkingOptions)
        writer.name("paymentOptions")
        nullablePaymentOptionsDtoAdapter.toJson(writer, value_.paymentOptions)
        writer.name("accessibilityOptions")
        nullableAccessibilityOptionsDtoAdapter.toJson(writer, value_.accessibilityOptions)
        writer.name("goodForChildren")
        nullableBooleanAdapter.toJson(writer, value_.goodForChildren)
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter shows up in logs or Moshi error messages.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("PlaceDto").append(')')
        }
    }
}
