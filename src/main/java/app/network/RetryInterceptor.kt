/*
 * Repeats the same request on OkHttp's chain while it gets a 5xx response or an I/O failure.
 */
package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Tries a call again, up to [maxRetries] more times, after an I/O failure or a server error. */
class RetryInterceptor(private val maxRetries: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                val response = chain.proceed(chain.request())
                // With maxRetries 2 there are at most three calls, and the third 5xx response is
                // returned as it is.
                if (response.code < 500 || attempt >= maxRetries) return response
                // Closing the discarded response frees its connection before the next try.
                response.close()
            } catch (e: IOException) {
                if (attempt >= maxRetries) throw e
            }
            attempt++
        }
    }
}
