/*
 * Converts a PostingsResult to and from a JSON object with the keys "result", "paging" and
 * "facets". Each value goes to a Moshi adapter that is built once in the constructor. fromJson
 * matches keys through the options index, skips unknown keys and throws if "result" or "paging" is
 * explicitly null or absent. "facets" may be null or missing. toJson writes all three names in a
 * fixed order.
 */
package com.elriren.realestate.listing.vo

import com.elriren.realestate.db.PostingMini
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostingsResultJsonAdapter(moshi: Moshi) : JsonAdapter<PostingsResult>() {

    /**
     * The order of names fixes the indices 0, 1 and 2 that selectName returns, so reordering them
     * without changing the when branches in fromJson would store values in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("result", "paging", "facets")

    /**
     * A parameterized List type is needed so that each element is decoded as PostingMini rather
     * than as a generic map.
     */
    val nullableListOfPostingMiniAdapter: JsonAdapter<List<PostingMini>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PostingMini::class.java
            ), emptySet(), "result"
        )

    val nullablePagingAdapter: JsonAdapter<Paging?> =
        moshi.adapter(Paging::class.java, emptySet(), "paging")

    val nullableListOfFacetAdapter: JsonAdapter<List<Facet>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Facet::class.java),
            emptySet(), "facets"
        )

    override fun fromJson(reader: JsonReader): PostingsResult {
        reader.beginObject()
        var result: List<PostingMini>? = null
        var paging: Paging? = null
        var facets: List<Facet>? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any name that is not in options.
            when (reader.selectName(options)) {
                // The elvis throws here for an explicit "result": null, which is reported
                // separately from a key that never appears, handled after the loop.
                0 -> result = nullableListOfPostingMiniAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> paging = nullablePagingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paging", "paging", reader)
                // There is no null check, so "facets": null leaves facets null, matching the
                // nullable constructor parameter.
                2 -> facets = nullableListOfFacetAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed to consume an unknown pair such as "total": 5.
                    // Skipping only the name would leave the value to be misread as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so the last one wins. A key that was never
        // seen reaches missingProperty here.
        return PostingsResult(result ?: throw Util.missingProperty("result", "result", reader), paging ?: throw Util.missingProperty("paging", "paging", reader), facets)
    }

    override fun toJson(writer: JsonWriter, value_: PostingsResult?) {
        // A null value is rejected outright; callers that need null support must use the
        // nullSafe() wrapper.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        nullableListOfPostingMiniAdapter.toJson(writer, value.result)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value.paging)
        writer.name("facets")
        nullableListOfFacetAdapter.toJson(writer, value.facets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostingsResult)"
}
