/*
 * The two input kinds detectContentType returns; each selects a request path.
 */
package com.galtario.freedom.tool.qr

internal enum class QrContentType {
    TEXT,
    LINK
}
