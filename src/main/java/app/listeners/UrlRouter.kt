package app.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import java.net.URLDecoder

/** Classifies WebView URLs and routes them to the right app / webview. */
object UrlRouter {
    private val appSchemes = setOf("snssdk141", "snssdk1128", "toutiao", "ttsearchlite")
    private val appPackages = setOf(
        "com.ss.android.article.news",
        "com.ss.android.article.lite",
        "com.ss.android.ugc.aweme",
    )

    fun handleUrl(ctx: Context, view: WebView?, url: String): Boolean {
        val u = url.trim()
        // Returning false tells the WebView to load these URLs itself, and true means the URL was
        // handled here.
        if (u.startsWith("http://") || u.startsWith("https://") || u.startsWith("file://") ||
            u.startsWith("ftp://") || u.startsWith("data:") || u.startsWith("javascript:")
        ) return false

        // A parse failure gives an empty scheme, which matches neither check below and falls
        // through to the generic intent path.
        val scheme = runCatching { Uri.parse(u).scheme.orEmpty() }.getOrDefault("")

        if (scheme.contains("mttbrowser")) {
            extractRedirectUrl(u)?.let { view?.loadUrl(it) }
            // The URL counts as handled even when no redirect target is found, so the WebView
            // never tries to load the app link.
            return true
        }
        if (isKnownApp(scheme, null)) {
            extractRedirectUrl(u)?.let { view?.loadUrl(it) }
            return true
        }
        if (u.startsWith("intent://")) {
            val intent = runCatching { Intent.parseUri(u, Intent.URI_INTENT_SCHEME) }.getOrNull()
                ?: return true
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and selector means the intent can only resolve through
            // activities that accept browsable links, not a class named in the URI.
            intent.component = null
            intent.selector = null
            if (isKnownApp(intent.scheme, intent.`package`)) {
                extractRedirectUrl(u)?.let { view?.loadUrl(it) }
            } else launchIntent(ctx, intent)
            return true
        }
        // Any remaining custom scheme is offered as a VIEW intent, and a URI that fails to build
        // is dropped silently.
        runCatching {
            Intent(Intent.ACTION_VIEW, Uri.parse(u)).addCategory(Intent.CATEGORY_BROWSABLE)
        }.getOrNull()?.let { launchIntent(ctx, it) }
        return true
    }

    /** Cuts the URL at the first '&' that follows a '#'. */
    fun stripFragment(url: String): String {
        // For example, "a?x=1#frag&y=2" becomes "a?x=1#frag", and a URL without '#' comes back
        // unchanged.
        val start = url.indexOf('#')
        val end = if (start >= 0) url.indexOf('&', start) else -1
        return if (end > start && start >= 0) url.substring(0, end) else url
    }

    fun extractRedirectUrl(url: String): String? {
        // Keys are tried in this order, and the first one whose value is an http(s) URL wins.
        // Matching is a plain substring search, so "url=" also matches inside a longer name such
        // as "imgurl=".
        for (key in listOf("url=", "link=", "redirect=", "goto=")) {
            val i = url.lowercase().indexOf(key)
            if (i >= 0) {
                val rest = url.substring(i + key.length)
                // If decoding throws, the raw text is used in its place.
                val decoded = runCatching { URLDecoder.decode(rest, "UTF-8") }.getOrDefault(rest)
                if (decoded.startsWith("http://") || decoded.startsWith("https://")) return stripFragment(decoded)
                if (rest.startsWith("http://") || rest.startsWith("https://")) return stripFragment(rest)
            }
        }
        return null
    }

    /** Applies the standard WebView settings and clients. */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(
        webView: WebView,
        context: Context,
        progress: ProgressBar? = null,
        onTitle: ((String?) -> Unit)? = null,
    ) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = true
            allowContentAccess = true
        }
        webView.webViewClient = PageWebViewClient(context, progress)
        webView.webChromeClient = PageChromeClient(progress, onTitle, null)
    }

    private fun isKnownApp(scheme: String?, pkg: String?): Boolean {
        // Both checks ignore case, and a match on either the scheme or the package is enough.
        if (!scheme.isNullOrBlank() && scheme.lowercase() in appSchemes) return true
        if (!pkg.isNullOrBlank() && pkg.lowercase() in appPackages) return true
        return false
    }

    private fun launchIntent(ctx: Context, intent: Intent) {
        runCatching {
            // NEW_TASK lets the launch work from a non-Activity context. If no activity resolves,
            // or starting it throws, nothing happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(ctx.packageManager) != null) ctx.startActivity(intent)
        }
    }
}
