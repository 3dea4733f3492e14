/*
 * Arguments key under which newInstance stores the URL and onCreateView reads it.
 */
@file:JvmName("WebviewFragmentKt")

package ph.telvanix.shopkit.activities.ui.customviews

const val KEY_URL: String = "key:url"
