/*
 * Wraps a CardList under data on BaseBean, defaulting to an empty CardList.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class CardListData(
    val data: CardList = CardList()
) : BaseBean()
