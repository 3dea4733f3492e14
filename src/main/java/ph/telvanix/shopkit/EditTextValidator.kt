/*
 * Singleton of checks for text input: regex checks for email and mobile numbers, blank and empty
 * checks, and a private password rule. Most public checks return a Boolean and, on failure, set
 * error text on the given view so the field shows it. The two isValidPhoneNumber overloads use
 * different patterns, so they can disagree on the same input.
 */
package ph.telvanix.shopkit

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import java.util.regex.Matcher
import java.util.regex.Pattern

object EditTextValidator {

    val EMAIL_ADDRESS = Pattern.compile(
        "[a-zA-Z0-9\\.\\_\\-]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    /**
     * Optional "+63", "63" or "0" prefix, then "9" and nine more digits; matches() needs the whole
     * string, so "9171234567" and "09171234567" both pass.
     */
    val MOBILE_NUMBER = Pattern.compile("(?:\\+?63|0)?(9\\d{9})")


    fun isValidPhoneNumber(
        target: String,
        errorMessageIfNotValid: String,
        view: TextView?
    ): Boolean {

        var pattern: Pattern
        var matcher: java.util.regex.Matcher
        // Stricter than MOBILE_NUMBER: a prefix of "09", "+639" or "639" is required, so the bare
        // "9171234567" fails here.
        val PHONE_NUMBERPATTERN = Pattern.compile("^(09|\\+639|639)\\d{9}$")
        pattern = PHONE_NUMBERPATTERN
        matcher = pattern.matcher(target)

        if (matcher.matches()) {
            return true
        } else {
            // With a null view the method still returns false, but no error text is shown.
            if(view!=null){
                setError(view, errorMessageIfNotValid)
            }
        }

        return false
    }

    /**
     * validate your password
     *
     * @param password
     * @return true for valid password, false for invalid password
     */
    private fun isValidPassword(password: String): Boolean {
        var pattern: Pattern
        var matcher: java.util.regex.Matcher

        // Requires a letter, a digit or one of the listed symbols, no whitespace, and at least six
        // characters.
        val PASSWORD_PATTERN =
            "^(?=.*[a-zA-Z])(?=.*[0-9@#$%^&+=!])(?=\\S+$).{6,}$"

        pattern = Pattern.compile(PASSWORD_PATTERN)

        matcher = pattern.matcher(password)

        return if (matcher.matches()) {
            true
        } else if (!(password.length >= 6 && password.length <= 30)) {
            false
        } else {
            var pattern: Pattern
            var matcher: Matcher

            val PASSWORD_PATTERN1 = "^(?=.*[0-9]).{6,}$"
            pattern = Pattern.compile(PASSWORD_PATTERN1)
            matcher = pattern.matcher(password)

            if (matcher.matches()) {
                true
            } else {
                val PASSWORD_PATTERN2 =
                    "^(?=.*[a-zA-Z])(?=.*[0-9]).{6,}$"
                val pattern2 = Pattern.compile(PASSWORD_PATTERN2)
                val matcher2 = pattern2.matcher(password)
                if (matcher2.matches()) {
                    false
                } else true
            }
        }
    }

    /**
     * validate your input text if not blank
     *
     * @param editText
     * @param errorMessageIfBlank
     * @return return false if EditText is blank
     */
    fun isInputNotBlank(editText: EditText, errorMessageIfBlank: String): Boolean {
        // Trimming every char at or below a space drops spaces and control characters, so "   " is
        // blank here, while isNotEmpty treats it as filled.
        val trimmedStr = editText.text.toString().trim { it <= ' ' }
        return if (trimmedStr.isEmpty()) {
            editText.error = errorMessageIfBlank
            false
        } else {
            true
        }
    }

    /**
     * validate this edittext if not empty
     *
     * @param text
     * @param error
     * @return return false if EditText is empty
     */
    fun isNotEmpty(text: EditText, error: String): Boolean {
        val isEmpty: Boolean = TextUtils.isEmpty(text.text)

        if (isEmpty) {
            text.error = error
        }
        return !isEmpty
    }

    fun isValidEmail(target: CharSequence): Boolean {

        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Delegates to the EditText overload of isValidPhoneNumber, which already sets the same error
     * on failure.
     */
    fun isValidMobile(editText: EditText, errorMessage: String?): Boolean {

        val text = editText.text

        return if (isValidPhoneNumber(text.toString(), editText,errorMessage)) {
            true
        } else {
            editText.error = errorMessage
            false
        }
    }
    fun setError(view: TextView, message: CharSequence?) {

        view.error = message
    }
    /**
     * Uses MOBILE_NUMBER; a null errorMessage clears the field's error instead of showing one.
     */
    fun isValidPhoneNumber(
        target: String,
        input: EditText,
        errorMessage: String?
    ): Boolean {
        return if (!MOBILE_NUMBER.matcher(target).matches()) {
            input.error = errorMessage
            false
        } else
            true
    }
    /**
     * Same trimming rule as the other isInputNotBlank, but the error is shown on a separate
     * TextView, not on the EditText.
     */
    fun isInputNotBlank(
        editText: EditText,
        errorMessageIfBlank: String?, error: TextView
    ): Boolean {
        val trimmedStr = editText.text.toString().trim { it <= ' ' }
        return if (trimmedStr.isEmpty()) {
            setError(error, errorMessageIfBlank)
            false
        } else {
            true
        }
    }
}
