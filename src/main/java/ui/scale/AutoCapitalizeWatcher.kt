package ui.scale

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spanned
import android.text.TextWatcher

/**
 * Turns all new words to proper case (first letter uppercased and the rest lowercased).
 *
 * Use [DefaultHolder.DEFAULT_WATCHER] instead of creating your own instances.
 */
open class AutoCapitalizeWatcher : TextWatcher {

    /**
     * A single instance can serve many fields because the guard span is attached to each Editable
     * separately.
     */
    object DefaultHolder {
        val DEFAULT_WATCHER: TextWatcher = AutoCapitalizeWatcher()
    }


    /**
     * NoCopySpan keeps the guard from travelling with copied text, so a copy never looks like it
     * is mid-edit.
     */
    private val spanGuard: Any = NoCopySpan.Concrete()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Each replace() calls afterTextChanged again while this call is still running. The guard span
     * makes those nested calls return at once.
     */
    override fun afterTextChanged(s: Editable) {
        // If there is already an automatic manipulation in progress, leave it.
        if (s.getSpanStart(spanGuard) == -1) {
            // No auto capitalization in progress. Create the span guard so this
            // doesn't end up in an infinite loop.
            s.setSpan(spanGuard, 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Manipulate all characters and arrange for the first be title-casing regardless of
            // whether it's preceded by whitespace.
            if (s.isNotEmpty()) {
                val currChar = s[0]
                if (Character.isLetter(currChar)) {
                    val titleCased = Character.toTitleCase(currChar)
                    if (titleCased != currChar) {
                        s.replace(0, 1, titleCased.toString())
                    }
                }
            }

            // A letter after whitespace is title-cased and any other letter is lowercased, so
            // "hELLO wORLD" becomes "Hello World". Each replacement swaps one char for one, so the
            // indices stay valid.
            for (i in 1 until s.length) {
                val currChar = s[i]
                if (!Character.isLetter(currChar)) {
                    continue
                }

                // Check the previous char for whitespace.
                val prevChar = s[i - 1]
                if (Character.isWhitespace(prevChar)) {
                    val titleCased = Character.toTitleCase(currChar)
                    if (titleCased != currChar) {
                        s.replace(i, i + 1, titleCased.toString())
                    }
                } else {
                    val lowercased = Character.toLowerCase(currChar)
                    if (lowercased != currChar) {
                        s.replace(i, i + 1, lowercased.toString())
                    }
                }
            }
            // Removing the guard lets the next user edit be processed.
            s.removeSpan(spanGuard)
        }
    }

}
