/*
 * Holds stateless helpers in a companion object: Gson parsing into a reified generic type, dp/px
 * conversion from the system display density, a density-based size factor, bold spans for a
 * TextView or for starred text, and a required-field check for an EditText. It also holds
 * EnumCompanion, which the enums in Constants use as their companion for reverse lookup by value.
 * sizeFactor rereads the density on each access, and each span helper builds a new spannable.
 */
package pe.zaldeza.app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pe.zaldeza.app.application.ZaldeZaApplication
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class AppUtils {

    companion object {

        /**
         * The anonymous TypeToken subclass keeps the full reified type, so
         * fromJson<List<Foo>>(json) yields Foo elements rather than Gson's default maps.
         */
        inline fun <reified T> fromJson(json: String) : T {
            val gson: Gson = Gson()
            return gson.fromJson(json, object : TypeToken<T>() {}.type)
        }

        /**
         * Truncates toward zero: at density 2.625, 10 dp gives 26.25 and returns 26.
         */
        fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Also truncates, so 26 px at density 2.625 gives 9, not the 10 dp it came from.
         */
        fun pxToDp(px: Int, context: Context): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Branches are tried top to bottom and the first match wins: 400 falls in 320..440 and
         * gives 0.95, 213 reaches only the last set and gives 1.01, and an unlisted density such
         * as 100 gives 1.00.
         */
        val sizeFactor: Float get() {
            val factor = ZaldeZaApplication.resourses.displayMetrics.densityDpi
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

        /**
         * Bolds only the first case-sensitive occurrence of each part; a part absent from the text
         * gets -1 from indexOf and adds no span.
         */
        fun boldPartText(textView: TextView, arrayTextPart: Array<String>) {
            val spanBuilder =
                SpannableString(textView.text)
            for (s in arrayTextPart) {
                val startIndexOfPart = textView.text.indexOf(s)
                val endIndexOfPart = startIndexOfPart + s.length
                if (startIndexOfPart >= 0) {
                    spanBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndexOfPart, endIndexOfPart,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            textView.setText(spanBuilder, TextView.BufferType.NORMAL)
        }

        fun makeSectionOfTextBold(text: String): SpannableStringBuilder {
            val textParts: MutableList<String> =
                ArrayList()
            val partStarts: MutableList<Int> = ArrayList()
            val matcher = Pattern.compile(Constants.REGEX_BOLD_LIKE_WHATSAPP).matcher(text)
            while (matcher.find()) matcher.group(1)?.let {
                textParts.add(it.replace("*", ""))
                // Maps the group start into the star-free text by subtracting the stars before it:
                // in "a *b* c *d*", d starts at 9 with three stars before it, so 6, its index in
                // "a b c d".
                partStarts.add(matcher.start(1) - text.substring(0, matcher.start(1)).count { c -> c == '*' })
            }
            // Every star is removed, paired or not, so "5 * 3" comes back as "5  3" with no span.
            val newText = text.replace("*", "")
            val spanBuilder =
                SpannableStringBuilder(newText)
            for ((n, i) in textParts.withIndex()) {
                if (i.isNotEmpty()) {
                    var len: Int = i.length - 1

                    // Trim whitespace from both ends before checking the part is not blank
                    var i1 = 0
                    var forwards = true
                    // Scans forward past chars up to ' ', then backward from the end; for "  x "
                    // it stops with i1 = 2 and len = 2. An all-blank part drives i1 past len and
                    // leaves trim empty.
                    loop@ while (i1 <= len) {
                        val index = if (forwards) {
                            i1
                        } else {
                            len
                        }

                        val currentIsEmpty = i[index] <= ' '

                        if (forwards) {
                            if (!currentIsEmpty) {
                                forwards = false
                            } else {
                                i1++
                            }
                        } else {
                            if (currentIsEmpty) {
                                len--
                            } else {
                                break@loop
                            }
                        }
                    }
                    val trim: String = "" + i.subSequence(i1, len + 1).toString()

                    if (trim != "") {
                        // The search ignores case and starts at the starred part. "Hola *hola*" becomes
                        // "Hola hola" with the second "hola" bolded at 5..9.
                        val textLower = newText.lowercase(Locale.getDefault())
                        val i1Lower = i.lowercase(Locale.getDefault())
                        // The span covers the whole untrimmed part, spaces included, because i is
                        // searched and trim is not.
                        val startIndexOfPart = textLower.indexOf(i1Lower, partStarts[n])
                        val endIndexOfPart = (startIndexOfPart + i1Lower.length)
                        if (startIndexOfPart >= 0 && endIndexOfPart >= 0) {
                            spanBuilder.setSpan(
                                StyleSpan(Typeface.BOLD),
                                startIndexOfPart, endIndexOfPart,
                                0
                            )
                        }
                    }
                }
            }
            return spanBuilder
        }

        /**
         * Clears any earlier error and moves focus to this field whether or not the check passes;
         * text made only of spaces counts as filled.
         */
        fun emptyValidate(editText: EditText, message: String): Boolean {
            editText.error = null
            editText.requestFocus()
            return if (TextUtils.isEmpty(editText.text)) {
                editText.error = message
                false
            } else {
                true
            }
        }

        /**
         * fromValue returns null for any key not in valueMap; the Constants enums build that map
         * with associateBy over their values.
         */
        open class EnumCompanion<T, V>(private val valueMap : Map<T, V>) {
            fun fromValue(type: T): V? = valueMap[type]
        }
    }

}
