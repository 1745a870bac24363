package http

import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder

/** Creates a service interface on the shared Freedom backend Retrofit. */
object ServiceCreator {
    fun <T> create(serviceClass: Class<T>): T = ApiHolder.retrofit.create(serviceClass)
}
