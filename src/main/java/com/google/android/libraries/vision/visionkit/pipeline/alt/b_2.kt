package com.google.android.libraries.vision.visionkit.pipeline.alt

/** The shrunk name of [AppConfig]. */
typealias b_2 = AppConfig
