package remote

import androidx.lifecycle.LiveData
import app.network.result.ApiResponse
import json.JsonProvider
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets ApiService methods return LiveData<ApiResponse<T>>: the call starts when the LiveData is
 * first observed and gives one ApiResponse with the HTTP code and the raw body, parsed to T on
 * success. A timeout answers 408 and no connection 404, the codes ApiResponse reads as
 * SLOW_NETWORK and OFFLINE; an error body {"code", "message"} gives errorCode and errorMessage.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(responseType) == ApiResponse::class.java) { "LiveData must hold an ApiResponse" }
        val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
        val converter = retrofit.responseBodyConverter<Any?>(bodyType, annotations)
        return Adapter { raw -> if (raw.isBlank()) null else converter.convert(raw.toResponseBody()) }
    }

    private class Adapter(private val parser: (String) -> Any?) : CallAdapter<ResponseBody, LiveData<ApiResponse<Any?>>> {

        override fun responseType(): Type = ResponseBody::class.java

        override fun adapt(call: Call<ResponseBody>): LiveData<ApiResponse<Any?>> = object : LiveData<ApiResponse<Any?>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // A success body that can't be read as T is a failed answer.
                        postValue(try { answer(response) } catch (e: Exception) {
                            ApiResponse(500, null, errorMessage = e.message, parser = parser)
                        })
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        val code = if (t is SocketTimeoutException) 408 else 404
                        postValue(ApiResponse(code, null, errorMessage = t.message, parser = parser))
                    }
                })
            }
        }

        private fun answer(response: Response<ResponseBody>): ApiResponse<Any?> {
            if (response.isSuccessful) {
                return ApiResponse(response.code(), response.body()?.string() ?: "", parser = parser)
            }
            val raw = try { response.errorBody()?.string() } catch (e: IOException) { null }
            val error = raw?.let { runCatching { JsonProvider.parser.adapter(Map::class.java).fromJson(it) }.getOrNull() }
            return ApiResponse(response.code(), raw, (error?.get("code") as? Number)?.toInt(),
                error?.get("message") as? String ?: response.message(), parser)
        }
    }
}
