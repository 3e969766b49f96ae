/*
 * Holds a year and month filter, turning a zero-based month into a two-digit string for period and
 * a Spanish month-and-year label for dateFormatted. The init block decides once, at construction,
 * whether the caller chose the filter or it defaulted to the current year and month. That choice
 * then drives getMonth, period and dateFormatted.
 */
package pe.zaldeza.app.domain.model.form

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication

/**
 * As a data class, equality compares only year and month; monthString and isFilterSelected are not
 * part of equals.
 */
data class FormFilter(
    private var year: String = "",
    private var month: Int = 1024
){
    private var monthString = ""
    private var isFilterSelected = false

    fun isFilterSelected(): Boolean = isFilterSelected

    init {
        // No year and no month given: default to the current period
        if(this.year.isEmpty() && this.month == 1024){
            val now = Calendar.getInstance()
            this.year = now.get(Calendar.YEAR).toString()
            this.monthString = monthToString(now.get(Calendar.MONTH))
            this.isFilterSelected = false
        }else{
            this.monthString = monthToString(this.month)
            this.isFilterSelected = true
        }
    }

    /**
     * A zero-based month in 0..8 gets a leading zero, so 0 gives "01" and 8 gives "09", while 9
     * gives "10".
     */
    private fun monthToString(monthInt: Int): String {
        return if ( monthInt in 0..8 ) {
            "0${1 + monthInt}"
        } else {
            "${1 + monthInt}"
        }
    }

    fun getYear(): String = year

    fun getMonth(): String = monthString

    val period: String
    get() = "$year-$monthString"

    fun dateFormatted(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Year must be numeric text, since toInt throws on anything else.
        calendar.set(Calendar.YEAR, this.year.toInt())
        calendar.set(Calendar.MONTH, this.month)
        return if(this.isFilterSelected){
            val sdf = SimpleDateFormat("MMMM", Locale("es", "ES"))
            var dateString = sdf.format(calendar.time)
            if (dateString.isNotEmpty()) {
                dateString = dateString[0].toString().uppercase() + dateString.substring(1)
            }
            "$dateString ${this.year}"
        }else
            ZaldeZaApplication.resourses.getString(R.string.filter_last_30_days)
    }
}
