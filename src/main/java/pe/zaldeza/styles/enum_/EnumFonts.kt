package pe.zaldeza.styles.enum_

import pe.zaldeza.styles.R

/**
 * The fonts of the styles library; value is the font resource.
 */
enum class EnumFonts(val value: Int) {
    TTF_REGULAR(R.font.nunito_regular),
    TTF_LIGHT(R.font.nunito_light),
    TTF_BOLD(R.font.nunito_bold),
    TTF_SEMI_BOLD(R.font.nunito_semibold)
}
