/*
 * Reads and writes PostingVisitsResponse as a JSON object with one integer field, and hands the
 * number itself to Moshi's Int adapter. fromJson walks the object's names, keeps the last "count"
 * it sees, and skips every other name along with its value. toJson always writes exactly that one
 * field.
 */
package com.elriren.realestate.users_viewers.data.service

import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PostingVisitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostingVisitsResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of("count")

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE, emptySet(), "count")

    override fun fromJson(reader: JsonReader): PostingVisitsResponse {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "count" and -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "count",
                        "count",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, while an explicit JSON null has already thrown above, so
        // count is never passed on as null.
        return PostingVisitsResponse(count ?: throw Util.missingProperty("count", "count", reader))
    }

    override fun toJson(writer: JsonWriter, value: PostingVisitsResponse?) {
        // A null value throws rather than being written as JSON null.
        val visitsDto = Objects.requireNonNull<PostingVisitsResponse>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, Integer.valueOf(visitsDto.count))
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostingVisitsResponse)"
    }
}
