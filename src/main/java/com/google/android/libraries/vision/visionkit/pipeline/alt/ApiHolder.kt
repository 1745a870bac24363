package com.google.android.libraries.vision.visionkit.pipeline.alt

import api.ApiService
import app.device.DeviceEnvironment
import info.InfoProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import provider.DeviceInfoProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the one Retrofit service of the Freedom backend at [AppConfig.baseUrl]; every request
 * carries the app and device headers that [DeviceEnvironment] supplies.
 */
object ApiHolder {

    /** The service once built; also set by callers that build it themselves through [retrofit]. */
    @Volatile
    @JvmField
    var service: ApiService? = null

    /** 请求头来源 */
    private val info: InfoProvider get() = DeviceEnvironment
    private val device: DeviceInfoProvider get() = DeviceEnvironment

    private val headerInterceptor = Interceptor { chain ->
        val headers = linkedMapOf(
            "product_id" to info.getPlatform(),
            "vest_id" to info.getPipelineName(),
            "channel" to info.getChannel(),
            "version" to info.getVersion(),
            "device_model" to device.getDeviceModel(),
            "device_id" to device.getDeviceId(),
            "token" to device.getUserToken(),
        )
        val builder = chain.request().newBuilder()
        // Blank values are left out rather than sent empty.
        headers.forEach { (name, value) -> if (value.isNotBlank()) builder.header(name, value) }
        chain.proceed(builder.build())
    }

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .build()
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val api: ApiService
        get() = service ?: synchronized(this) {
            service ?: retrofit.create(ApiService::class.java).also { service = it }
        }
}
