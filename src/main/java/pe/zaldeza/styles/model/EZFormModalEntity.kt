package pe.zaldeza.styles.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What EZFormModal shows: a title, a description and one or two button labels.
 */
@Parcelize
data class EZFormModalEntity(
    val title: String,
    val description: String,
    val butAbove: String,
    val butBelow: String? = null
) : Parcelable
