/*
 * Decides whether a response may be cached: its status code makes it allowed, conditional or
 * refused, and a no-store directive on the response or the request then refuses it.
 */
package app.cache

import http.CacheControl
import http.Request
import http.Response

class CacheStrategy(
    @JvmField
    val response: Response?,
    @JvmField
    val request: Request?
) {
    companion object Factory {
        fun isCacheable(response: Response, request: Request): Boolean {
            when (response.code) {
                200, 203, 204, 300, 301, 410, 414, 501 -> {}
                // A 302 or 307 passes only with an Expires header, a max-age other than -1, or
                // public or private.
                302, 307 -> if (Response.header(response, "Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                    return false
                }
                308, 404, 405 -> {
                }
                else -> return false
            }
            if (!response.cacheControl().noStore) {
                // The parsed request cache control is stored in lazyCacheControl, so later calls
                // skip parsing.
                val it = request.lazyCacheControl ?: CacheControl.parse(request.headers).also { request.lazyCacheControl = it }
                return !it.noStore
            }
            return false
        }
    }
}
