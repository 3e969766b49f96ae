/*
 * Styles the text field inside an AppCompat SearchView through chained calls that each return the
 * same builder.
 */
package pe.zaldeza.app.util.style

import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants

class SearchViewBuilder(private val searchView: SearchView) {
    // The text field inside the AppCompat SearchView
    private val tviSearch: TextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text)
    fun textSize(size: Float): SearchViewBuilder {
        // The size is multiplied by the shared factor and applied in sp, so 16 with a factor of
        // 0.75 shows as 12sp.
        tviSearch.textSize = size * AppUtils.sizeFactor
        return this
    }

    fun textColor(color: Int): SearchViewBuilder {
        // color is a color resource id, resolved through the application's resources with no
        // theme.
        tviSearch.setTextColor(ResourcesCompat.getColor(ZaldeZaApplication.resourses, color, null))
        return this
    }

    fun textFont(font: Constants.EnumFonts): SearchViewBuilder {
        tviSearch.setTypeface(
            ResourcesCompat.getFont(
                searchView.context,
                font.value
            )
        )
        return this
    }
}
