/*
 * Builds QR code images by calling a remote HTTP endpoint and turning the reply into a Bitmap.
 * detectContentType sorts input by its http/https prefix, and create runs on the IO dispatcher,
 * sending text down the JSON path and links down the raw-image path. Both paths share the lazily
 * built OkHttp client, one Gson instance and the lazily resolved baseUrl. Each throws
 * IllegalStateException on a failed HTTP status, a missing image or an undecodable picture,
 * leaving the caller to report it.
 */
package com.galtario.freedom.tool.qr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.google.gson.Gson
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.qrcode.QrCodeResponse
import com.galtario.kit.KitInitializer
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import okhttp3.OkHttpClient
import okhttp3.Request

internal object QrCodeApi {

    /**
     * Built on first use and reused for every request; the timeouts cap how long a call can block
     * an IO thread.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    private val gson = Gson()

    /**
     * 二维码接口地址（manifest QRCODE_API_BASE），未配置时用原来的地址；总以 / 结尾。
     */
    private val baseUrl: String by lazy {
        // Any error reading the metadata becomes null, so the default is used instead.
        val configured = runCatching { AppConfig.metaData(KitInitializer.getApplication(), "QRCODE_API_BASE") }
            .getOrNull()?.trim().orEmpty()
        // trimEnd then "/" leaves exactly one trailing slash, e.g. "host//" becomes "host/", so
        // the appended path neither doubles nor lacks the separator.
        configured.ifBlank { "https://api.xunjinlu.fun/" }.trimEnd('/') + "/"
    }

    fun detectContentType(content: String): QrContentType {
        val text = content.trim()
        return if (text.startsWith("http://") || text.startsWith("https://")) {
            QrContentType.LINK
        } else {
            QrContentType.TEXT
        }
    }

    // Links are requested as a raw image, plain text as JSON with a base64 image.
    suspend fun create(content: String): Pair<QrContentType, Bitmap> = withContext(Dispatchers.IO) {
        val type = detectContentType(content)
        val bitmap = when (type) {
            QrContentType.TEXT -> createByJson(content)
            QrContentType.LINK -> createByRawImage(content)
        }
        type to bitmap
    }

    private fun createByJson(content: String): Bitmap {
        // Encoding keeps spaces, & and non-ASCII from breaking the query, e.g. "a b&c" becomes
        // "a+b%26c".
        val encoded = URLEncoder.encode(content.trim(), "UTF-8")
        val url = "${baseUrl}api/qrcode/createqrcode.php?" +
            "data=$encoded&size=512x512&format=png&error_correction=M&border=2"
        val request = Request.Builder().url(url).get().build()
        // use closes the response on every exit, the throws included.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("请求失败(${response.code})")
            }
            val body = response.body?.string().orEmpty()
            val result = gson.fromJson(body, QrCodeResponse::class.java)
            // A successful HTTP reply is still rejected unless the body's code field is 200.
            if (result.code != 200) {
                throw IllegalStateException(result.message ?: "生成失败")
            }
            val imageBase64 = result.data?.imageBase64
                ?: throw IllegalStateException("未返回 image_base64")
            return decodeBitmap(imageBase64)
        }
    }

    private fun createByRawImage(content: String): Bitmap {
        val encoded = URLEncoder.encode(content.trim(), "UTF-8")
        val url = "${baseUrl}api/qrcode/createqrcode.php?" +
            "data=$encoded&raw=1&size=512x512&format=png&error_correction=M&border=2"
        val request = Request.Builder().url(url).get().build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("请求失败(${response.code})")
            }
            val bytes = response.body?.bytes() ?: throw IllegalStateException("图片数据为空")
            val contentType = response.header("Content-Type").orEmpty()
            // The server may answer with JSON instead of image bytes.
            if (contentType.isBlank() || (bytes.isNotEmpty() && bytes[0].toInt().toChar() == '{')) {
                val result = gson.fromJson(String(bytes, Charsets.UTF_8), QrCodeResponse::class.java)
                // This fallback skips the code check; only a missing image_base64 fails.
                val imageBase64 = result.data?.imageBase64
                    ?: throw IllegalStateException(result.message ?: "链接二维码生成失败")
                return decodeBitmap(imageBase64)
            }
            // decodeByteArray returns null for bytes it cannot read, turned into an exception
            // here.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalStateException("图片解码失败")
        }
    }

    private fun decodeBitmap(base64: String): Bitmap {
        // Keeps the text after the first comma, so "data:image/png;base64,XYZ" becomes "XYZ"; with
        // no comma the whole string is used.
        val raw = base64.substringAfter(",", base64).trim()
        val imageBytes = Base64.decode(raw, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            ?: throw IllegalStateException("base64 解码失败")
    }
}
