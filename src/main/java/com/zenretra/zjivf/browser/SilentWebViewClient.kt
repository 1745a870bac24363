/*
 * A WebViewClient that overrides nothing, so every callback keeps the default behaviour.
 */
package com.zenretra.zjivf.browser

import android.webkit.WebViewClient

class SilentWebViewClient : WebViewClient()
