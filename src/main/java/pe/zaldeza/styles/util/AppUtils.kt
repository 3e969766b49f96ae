/*
 * Scales text size by screen density and bolds parts of a text, found either as given substrings
 * of a TextView or from asterisk markup; only makeSectionOfTextBold changes the characters, by
 * dropping every asterisk.
 */
package pe.zaldeza.styles.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import java.util.Locale
import java.util.regex.Pattern

/**
 * The styles library's copy of the app's AppUtils helpers, over the given context.
 */
class AppUtils(private val context: Context) {

    // Same steps as the app's AppUtils.sizeFactor, read from this context's display.
    val sizeFactor: Float
        get() {
            val factor = context.resources.displayMetrics.densityDpi
            // The steps do not rise steadily: 160 gives 0.8, 420 falls in 320..440 for 0.95, 480
            // gives 1.0 but 560 drops back to 0.9, and an unlisted value such as 100 gets 1.0.
            return when {
                factor in setOf(120, 140) -> 0.7f
                factor in setOf(160, 180, 200, 220) -> 0.8f
                factor in setOf(240, 260, 280, 300) -> 0.9f
                factor in 320..440 -> 0.95f
                factor in setOf(480) -> 1.0f
                factor in setOf(560, 600) -> 0.9f
                factor in setOf(640, 213) -> 1.01f
                else -> 1.00f
            }
        }

    // Bolds the first occurrence of each part in the view's text.
    fun boldPartText(textView: TextView, arrayTextPart: Array<String>) {
        val spanBuilder = SpannableString(textView.text)
        for (s in arrayTextPart) {
            // Only the first occurrence of each part is bolded, and an absent part is skipped.
            val startIndexOfPart = textView.text.indexOf(s)
            if (startIndexOfPart >= 0) {
                spanBuilder.setSpan(StyleSpan(Typeface.BOLD), startIndexOfPart, startIndexOfPart + s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.setText(spanBuilder, TextView.BufferType.NORMAL)
    }

    // "*a* b" becomes "a b" with "a" bold, as in WhatsApp.
    fun makeSectionOfTextBold(text: String): CharSequence {
        val textParts = ArrayList<String>()
        val matcher = Pattern.compile("\\*([^*]*)\\*").matcher(text)
        val partStarts = ArrayList<Int>()
        while (matcher.find()) matcher.group(1)?.let {
            textParts.add(it)
            // Subtracting the asterisks before the match maps its start into newText: in "x *ab*
            // *c*" the second match starts at 7 with two asterisks before it, giving 5, where "c"
            // sits in "x ab c".
            partStarts.add(matcher.start() - text.substring(0, matcher.start()).count { c -> c == '*' })
        }
        val newText = text.replace("*", "")
        val spanBuilder = SpannableStringBuilder(newText)
        // Blank parts, as from "**", get no span.
        for (i in textParts.indices.filter { textParts[it].isNotBlank() }) {
            val part = textParts[i]
            val start = partStarts[i]
            if (start >= 0) spanBuilder.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, 0)
        }
        return spanBuilder
    }
}
