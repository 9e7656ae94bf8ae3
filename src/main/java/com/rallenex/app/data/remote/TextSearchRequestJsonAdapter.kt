/*
 * Converts TextSearchRequest to and from JSON objects with the keys textQuery, locationBias,
 * maxResultCount and languageCode. Each value goes to an adapter taken from the Moshi instance at
 * construction. When reading, a bit mask records which of the last three properties appeared. If
 * all three were present, the object is built with the plain constructor. Otherwise it is built
 * through the Kotlin defaults constructor, which is found by reflection and cached in
 * constructorRef. Writing always emits all four keys in a fixed order.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextSearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextSearchRequest>() {
    /**
     * Indexes 0 to 3 in this list are the branch numbers in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textQuery",
        "locationBias", "maxResultCount", "languageCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "textQuery")

    private val nullableLocationBiasAdapter: JsonAdapter<LocationBias?> =
        moshi.adapter(LocationBias::class.java, emptySet(), "locationBias")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxResultCount")

    @Volatile
    private var constructorRef: Constructor<TextSearchRequest>? = null

    override fun fromJson(reader: JsonReader): TextSearchRequest {
        var textQuery: String? = null
        var locationBias: LocationBias? = null
        // This 0 is only a placeholder: when the key is absent, bit 2 stays set and the defaults
        // constructor ignores this value.
        var maxResultCount: Int? = 0
        var languageCode: String? = null
        // All bits start set. Reading locationBias, maxResultCount or languageCode clears bit 1, 2
        // or 3, and any bit left set tells the defaults constructor to use that parameter's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for textQuery fails here, while an absent textQuery key fails only
                // after the loop.
                0 -> textQuery = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("textQuery", "textQuery", reader)
                1 -> {
                    locationBias = nullableLocationBiasAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    maxResultCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxResultCount", "maxResultCount", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    languageCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("languageCode", "languageCode", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, so this branch runs only when all three
        // optional keys were read. Example: giving only textQuery and maxResultCount leaves mask
        // at 0xfffffffb, so locationBias and languageCode come from defaults.
        if (mask == 0xfffffff1.toInt()) {
            return TextSearchRequest(
                textQuery = textQuery ?: throw Util.missingProperty("textQuery",
                    "textQuery", reader),
                locationBias = locationBias,
                maxResultCount = maxResultCount!!,
                languageCode = languageCode!!
            )
        } else {
            // The trailing marker parameter type selects the synthetic defaults constructor; it is
            // looked up once and then reused.
            val localConstructor: Constructor<TextSearchRequest> = this.constructorRef ?: TextSearchRequest::class.java.getDeclaredConstructor(
                String::class.java, LocationBias::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                textQuery ?: throw Util.missingProperty("textQuery", "textQuery", reader),
                locationBias,
                maxResultCount,
                languageCode,
                mask,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextSearchRequest)"

    override fun toJson(writer: JsonWriter, value_: TextSearchRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textQuery")
        stringAdapter.toJson(writer, value_.textQuery)
        writer.name("locationBias")
        nullableLocationBiasAdapter.toJson(writer, value_.locationBias)
        writer.name("maxResultCount")
        intAdapter.toJson(writer, value_.maxResultCount)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }
}
