@file:JvmName("a")

package i.a0

import d.f.a.a.i_2
import i.f_2
import i.p
import i.t

@JvmField
val a = i_2.m("0123456789abcdef")

/**
 * Walks the trie of [options] over the bytes of [source] and returns the index of the
 * longest matching option, or -1 if none matches. When the buffer runs out before the
 * trie does, returns -2 if [selectTruncated] is set.
 */
fun b(
    source: f_2,
    options: p,
    selectTruncated: Boolean
): Int {
    // An empty buffer has no segments, so nothing can match. It counts as truncated when
    // selectTruncated is set.
    val head: t = source.e ?: return if (selectTruncated) -2 else -1

    var segment: t? = head
    var data: ByteArray = head.a
    var pos: Int = head.b
    var limit: Int = head.c

    val trie: IntArray = options.f
    var triePos = 0

    // Index of the longest option fully matched so far. It stays -1 until a trie node marks a
    // complete option.
    var prefixIndex = -1

    findPrefix@ while (true) {
        // Each node starts with a count: negative for a scan of that many literal bytes, otherwise
        // the number of select branches. The next entry is the option ending at this node, or -1.
        val trieChar: Int = trie[triePos++]
        val possiblePrefixIndex: Int = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }
        if (segment == null) {
            break@findPrefix
        }

        if (trieChar < 0) {
            // Scan: the next bytes must match a run of trie entries.
            val branchLimit: Int = triePos + trieChar * -1
            // Each pass consumes one byte. Segments form a ring, so reaching head again means the
            // whole buffer has been read.
            while (true) {
                val prefixByte: Int = data[pos++].toInt() and 0xff
                if (prefixByte != trie[triePos++]) {
                    return prefixIndex
                }
                val atLimit: Boolean = triePos == branchLimit
                if (pos == limit) {
                    segment = segment!!.f_3!!
                    pos = segment.b
                    data = segment.a
                    limit = segment.c
                    if (segment === head) {
                        // The buffer ended partway through a scan, so the outcome depends on
                        // selectTruncated.
                        if (!atLimit) {
                            break@findPrefix
                        }
                        // A null segment lets the next node record its option index before the
                        // loop stops.
                        segment = null
                    }
                }
                if (!atLimit) {
                    continue
                }
                // A non-negative entry is a final option index. A negative one is the negated trie
                // position of the next node.
                val nextStep: Int = trie[triePos]
                if (nextStep >= 0) {
                    return nextStep
                }
                triePos = -nextStep
                continue@findPrefix
            }
        } else {
            // Select: the next byte picks one of several trie entries.
            val byte0 = data[pos++].toInt() and 0xff
            // Branch bytes fill trieChar entries, and their next steps follow trieChar entries
            // later. With 3 branches, the byte at triePos+1 pairs with the step at triePos+4.
            val selectLimit = triePos + trieChar
            do {
                if (triePos == selectLimit) {
                    return prefixIndex
                } else if (byte0 == trie[triePos]) {
                    val nextStep: Int = trie[triePos + trieChar]
                    if (pos == limit) {
                        segment = segment!!.f_3!!
                        pos = segment.b
                        data = segment.a
                        limit = segment.c
                        if (segment === head) {
                            segment = null
                        }
                    }
                    if (nextStep >= 0) {
                        return nextStep
                    }
                    triePos = -nextStep
                    continue@findPrefix
                }
                triePos++
            } while (true)
        }
    }
    // Reached only when the input ran out while the trie still continued.
    return if (selectTruncated) -2 else prefixIndex
}

/** Reads the line that ends at [newline] and skips its line terminator. */
fun a(
    source: f_2,
    newline: Long
): String {
    return when {
        // newline is the index of the '\n'. A preceding '\r' is dropped from the line too. The
        // newline > 0 check keeps index -1 from being read.
        newline > 0L && source.R(newline - 1) == '\r'.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result: String = source.a0(newline - 1)
            source.u(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result: String = source.a0(newline)
            source.u(1L) // Skip '\n'.
            result
        }
    }
}
