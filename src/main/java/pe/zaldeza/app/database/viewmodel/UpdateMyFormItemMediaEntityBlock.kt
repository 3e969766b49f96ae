/*
 * Marks one media item as uploaded on the caller's object, then writes it through the view model's
 * form repository.
 */
package pe.zaldeza.app.database.viewmodel

import pe.zaldeza.app.domain.model.MyFormItemMediaEntity

class UpdateMyFormItemMediaEntityBlock (private val item: MyFormItemMediaEntity,
                                        private val viewModel: MyFormDBViewModel) {

    suspend fun invoke() {
        item.uploaded = true
        viewModel.repository.updateMyFormItemMediaEntitySuspend(item)
    }
}
