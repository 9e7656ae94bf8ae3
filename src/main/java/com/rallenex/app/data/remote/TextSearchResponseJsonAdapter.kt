/*
 * Converts TextSearchResponse to and from a JSON object whose only known key is places, using a
 * parameterized List<PlaceDto> adapter. Unknown keys are skipped. A one-bit mask records whether
 * places was read. If it was not, the cached reflective defaults constructor supplies the default
 * value, so {} decodes to an empty list.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextSearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("places")

    private val listOfPlaceDtoAdapter: JsonAdapter<List<PlaceDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlaceDto::class.java), emptySet(),
            "places")

    @Volatile
    private var constructorRef: Constructor<TextSearchResponse>? = null

    override fun fromJson(reader: JsonReader): TextSearchResponse {
        var places: List<PlaceDto>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "places": null throws here instead of falling back to the
                    // default.
                    places = listOfPlaceDtoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("places", "places", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which means places was present.
        if (mask == 0xfffffffe.toInt()) {
            return TextSearchResponse(
                places = places!!
            )
        } else {
            // This branch is reached only when the places key is absent. mask is then -1 and
            // places is null, so the defaults constructor uses its default list instead.
            val localConstructor: Constructor<TextSearchResponse> = this.constructorRef ?: TextSearchResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                places,
                mask,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextSearchResponse)"

    /**
     * A null value throws. Any non-null value always writes the places key, even when the list is
     * empty.
     */
    override fun toJson(writer: JsonWriter, value_: TextSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        listOfPlaceDtoAdapter.toJson(writer, value_.places)
        writer.endObject()
    }
}
