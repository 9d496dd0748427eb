/*
 * Holds one immutable snapshot of the card list screen: load state, refresh flag, title, card
 * data, flags for three dialogs, the role and the empty-list text, each with a default so the
 * initial state needs no arguments.
 */
package com.dalderen.family.ui.card

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.CardList
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 *@Package：com.dalderen.family.ui.card
 */
data class CardListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val title: String = "",
    val cardListData: CardList = CardList(),
    val showBindSuccessDialog: Boolean = false,
    val showUnbindTipDialog: Boolean = false,
    val showLossTipDialog: Boolean = false,
    val isTeacher: Boolean = false,
    val emptyTip: String = ""
) : BaseUiState<CardListUiState>(loadState) {

    /**
     * Lets the base class change only the load state while every other field is carried over
     * unchanged.
     */
    override fun copyObject(loadState: LoadState): CardListUiState {
        return copy(loadState = loadState)
    }

}
