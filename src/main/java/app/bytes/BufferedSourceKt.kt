package app.bytes

import okio.Buffer
import okio.Options
import okio.Segment
import kotlin.text.Charsets

internal val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * Reads a UTF-8 line that ends at [newlineIndex] and consumes the line terminator,
 * which is either "\n" or "\r\n".
 */
internal fun Buffer.readUtf8Line(newlineIndex: Long): String {
    // At index zero there is no byte before the newline, so no carriage return can be checked.
    if (newlineIndex > 0L) {
        val crIndex = newlineIndex - 1L
        // 13 is '\r'.
        if (this[crIndex] == 13.toByte()) {
            val line = readString(crIndex, Charsets.UTF_8)
            skip(2L)
            return line
        }
    }
    val line = readString(newlineIndex, Charsets.UTF_8)
    skip(1L)
    return line
}

/**
 * Walks the trie of [options] over the bytes of this buffer, across segments, and selects the
 * longest option that is a prefix of the buffer.
 *
 * Returns the index of the longest matching option, or -1 if none matches. If the buffer is
 * exhausted before the walk could finish, returns -2 when [selectTruncated] is set.
 */
internal fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // An empty buffer can match nothing, so it is reported like a buffer exhausted mid-walk.
    val first = head ?: return if (selectTruncated) -2 else -1
    var s: Segment? = first
    var data = first.data
    var pos = first.pos
    var limit = first.limit
    val trie = options.trie
    var triePos = 0
    var prefixIndex = -1

    scanTrie@ while (true) {
        val nodeType = trie[triePos++]
        val nodePrefixIndex = trie[triePos++]
        // The most recent non-negative prefix index is the longest option matched so far, returned
        // if the walk stops early.
        if (nodePrefixIndex != -1) prefixIndex = nodePrefixIndex
        if (s == null) break@scanTrie

        var step = 0
        var nextPos = pos
        if (nodeType < 0) {
            // A chain of bytes that must all match.
            val chainEnd = triePos - nodeType
            while (true) {
                val byte = data[pos].toInt() and 0xff
                nextPos = pos + 1
                if (byte != trie[triePos++]) return prefixIndex

                val endOfChain = triePos == chainEnd
                // Segments form a circular list; reaching the head again means every byte has been
                // read.
                if (nextPos == limit) {
                    // Continue in the next segment.
                    s = s!!.next!!
                    nextPos = s.pos
                    data = s.data
                    limit = s.limit
                    if (s === first) {
                        // Wrapped around: the buffer is exhausted.
                        if (!endOfChain) break@scanTrie
                        // A null segment lets the next loop turn record the node's prefix index
                        // and then stop.
                        s = null
                    }
                }
                if (endOfChain) {
                    step = trie[triePos]
                    break
                }
                pos = nextPos
            }
        } else {
            // A choice between several single bytes.
            val choiceCount = nodeType
            val byte = data[pos].toInt() and 0xff
            nextPos = pos + 1
            val choicesEnd = triePos + choiceCount
            while (true) {
                if (triePos == choicesEnd) return prefixIndex
                if (byte == trie[triePos]) {
                    // Each choice's step is stored choiceCount entries after its byte.
                    step = trie[triePos + choiceCount]
                    if (nextPos == limit) {
                        s = s!!.next!!
                        nextPos = s.pos
                        data = s.data
                        limit = s.limit
                        if (s === first) {
                            s = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is a result; a negative one points to the next trie node.
        if (step >= 0) return step
        triePos = -step
        pos = nextPos
    }
    // A walk that ran out of bytes lands here, and the truncated result wins over any shorter
    // prefix when requested.
    return if (selectTruncated) -2 else prefixIndex
}
