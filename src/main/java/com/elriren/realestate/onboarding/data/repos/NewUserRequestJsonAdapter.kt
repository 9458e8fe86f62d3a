/*
 * Reads and writes NewUserRequest as a JSON object with string keys "email" and "password", and
 * one String adapter serves both fields. fromJson throws on an explicit null or a missing key and
 * skips unknown keys. toJson requires a non-null value and always writes both names.
 */
package com.elriren.realestate.onboarding.data.repos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewUserRequest>() {

    /**
     * Index 0 is "email" and index 1 is "password", which the when branches in fromJson depend on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "email"
    )

    override fun fromJson(reader: JsonReader): NewUserRequest {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "email": null throws immediately instead of leaving email unset.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // This discards an unrecognised pair, for example "name": "x", so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If {"email": "a@b"} is missing "password", this line throws missingProperty for password
        // after the object is fully read.
        return NewUserRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewUserRequest?) {
        // Passing null throws; wrap the adapter with nullSafe() to allow it.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewUserRequest)"
}
