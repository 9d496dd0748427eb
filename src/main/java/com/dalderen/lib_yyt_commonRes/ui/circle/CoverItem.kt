/*
 * Lazy-list item body that draws the circle cover from the current UI state. Each call reads
 * coverInfo from uiState and builds two remembered values: an action lambda that routes each
 * DynamicListAction to the view model's handleIntent along with onClick, and a CanChangeCoverRef.
 * It passes all three to showClassCircleCover.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

private class CoverItem(
    private val viewModel: CircleViewModel,
    private val onClick: (Any?) -> Unit,
    private val uiState: State<ClassCircleUiState>
) : (LazyItemScope, Composer, Int) -> Unit {
    private fun renderCover(scope: LazyItemScope, composer: Composer, index: Int) {
        val info = uiState.value.coverInfo
        // Keyed on viewModel and onClick, so the same lambda is reused until either key changes.
        val onAction = remember(viewModel, onClick) {
            { intent: DynamicListAction -> viewModel.handleIntent(intent, onClick) }
        }
        val canReplace = remember(viewModel) {
            CanChangeCoverRef(viewModel)
        }
        showClassCircleCover(info = info, callback = onAction, canReplace = canReplace)
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, index: Int) {
        renderCover(scope, composer, index)
    }
}
