package pe.zaldeza.styles.enum_

/**
 * The background behind LoadingView: a see-through overlay or plain white.
 */
enum class EnumViewLoading {
    VIEW_BACKGROUND_TRANSPARENT,
    VIEW_BACKGROUND_WHITE
}
