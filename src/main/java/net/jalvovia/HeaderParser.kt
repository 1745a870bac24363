/*
 * Reads header lines until a blank line, splitting each at its first colon into a name and a
 * value. It caps the total characters read across all lines.
 */
package net.jalvovia

import http.HttpHeaders
import io.LineSource
import java.io.EOFException

class HeaderParser(val source: LineSource) {
    /**
     * Each line's length is subtracted here, so the budget carries over across repeated
     * readHeaders calls on the same parser.
     */
    var bytesRemaining = MAX_HEADER_BYTES_LIMIT.toLong()

    @Throws(EOFException::class)
    fun readHeaders(): HttpHeaders {
        val builder = HttpHeaders.Builder()
        while (true) {
            val line = source.readLineStrict(bytesRemaining)
            bytesRemaining -= line.length.toLong()
            when {
                line.isEmpty() -> return builder.build()
                // A leading colon stays in the name: for ":path:/a" the split is at the second
                // colon, giving the name ":path" and the value "/a".
                line[0] == ':' -> {
                    val idx = line.indexOf(':', 1)
                    if (idx != -1)
                        builder.add(line.substring(0, idx), line.substring(idx + 1))
                    else
                        builder.add("", line.substring(1))
                }
                else -> {
                    val idx = line.indexOf(':')
                    if (idx != -1)
                        builder.add(line.substring(0, idx), line.substring(idx + 1))
                    else
                        builder.add("", line)
                }
            }
        }
    }

    companion object {
        // 响应头可读取的总字节上限（256 KiB）
        private const val MAX_HEADER_BYTES_LIMIT = 262144
    }
}
