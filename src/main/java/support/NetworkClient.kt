package support

import app.network.result.ApiRequest
import app.network.result.ApiResponse
import app.network.result.AppExecutors
import app.network.result.AuthType
import app.network.result.HttpMethod
import app.observers.CredentialsProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * The app's connection to its backend: the address of the API (setting below), one HTTP client,
 * the executors the repositories work on, and plain requests (ApiRequest) for calls outside the API.
 */
class NetworkClient {

    val baseUrl: String get() = apiBaseUrl

    val executors = AppExecutors()

    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Runs the request on the calling thread; the token of the session goes with AuthType.BASIC. */
    fun execute(request: ApiRequest, credentials: CredentialsProvider?): ApiResponse<String> {
        val builder = Request.Builder().url(request.url)
        val body = (request.body ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())
        when (request.method) {
            HttpMethod.GET -> builder.get()
            HttpMethod.POST -> builder.post(body)
            HttpMethod.PUT -> builder.put(body)
            HttpMethod.DELETE -> builder.delete()
        }
        if (request.authType == AuthType.BASIC) {
            val stored = credentials?.preferences?.getString(CredentialsProvider.TOKEN_KEY, null)
            val credential = stored?.let { request.credentialLookup?.invoke(it) }
            credential?.let { builder.header("Authorization", "Bearer " + it.accessToken) }
        }
        return try {
            httpClient.newCall(builder.build()).execute().use { response ->
                ApiResponse(response.code, response.body?.string(), parser = { it })
            }
        } catch (e: SocketTimeoutException) {
            ApiResponse(408, null, errorMessage = e.message, parser = { it })
        } catch (e: IOException) {
            ApiResponse(404, null, errorMessage = e.message, parser = { it })
        }
    }

    companion object {
        /** The backend the app talks to unless the setting says otherwise. */
        const val DEFAULT_BASE_URL = "https://backend.example/v1/"

        /** The setting: a system property naming another API address (runs and tests point it here). */
        const val BASE_URL_PROPERTY = "api.base.url"

        @JvmStatic
        val apiBaseUrl: String get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
    }
}
