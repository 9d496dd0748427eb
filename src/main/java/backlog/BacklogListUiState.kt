/*
 * Holds the backlog screen's load state, which starts as success, and rebuilds the object when the
 * base class sets a new state.
 */
package backlog

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class BacklogListUiState(
    override val loadState: LoadState = LoadState.Success(),
): BaseUiState<BacklogListUiState>(loadState = loadState) {
    override fun copyObject(loadState: LoadState): BacklogListUiState {
        return copy(loadState = loadState)
    }
}
