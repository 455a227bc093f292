package linktext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * The text with each link's target handed to onLink when the link is tapped, instead of being
 * opened as a URL.
 */
class LinkedText(text: CharSequence, onLink: (String) -> Unit) : SpannableString(text) {
    init {
        getSpans(0, length, URLSpan::class.java).forEach { link ->
            val start = getSpanStart(link)
            val end = getSpanEnd(link)
            removeSpan(link)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLink(link.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
