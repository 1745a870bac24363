package com.google.android.libraries.vision.visionkit.pipeline.alt

/** Another name of [ApiHolder]. */
typealias ApiClient = ApiHolder
