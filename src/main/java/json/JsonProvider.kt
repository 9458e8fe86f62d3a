package json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The one JSON parser of the app: the backend's answers and what the app keeps as JSON. */
object JsonProvider {
    @JvmStatic
    val parser: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
}
