/*
 * Closed set of home actions, where the data objects are parameterless singletons and the classes
 * each carry a bean to show or a url with its title.
 */
package com.dalderen.teacher.ui.main.index.work

import com.dalderen.lib_yyt_commonRes.bean.BackLogBean
import com.dalderen.lib_yyt_commonRes.bean.NewAfficheBean
import com.dalderen.lib_yyt_commonRes.bean.ViewpagerBean

/**
 * Sealed, so a when over HomeAction can be exhaustive without an else branch.
 */
sealed class HomeAction(){
    data object ToMsg:HomeAction()
    data object ToScan:HomeAction()
    data object ToMenuList:HomeAction()
    data object ToLookList:HomeAction()
    data object ToNotice:HomeAction()
    data object ToBacklog:HomeAction()
    data object ToResource:HomeAction()
    /**
     * Plain classes rather than data classes, so two instances with equal payloads are not equal
     * under equals.
     */
    class ShowBanner(val  banner:ViewpagerBean):HomeAction()
    class ShowBacklog(val  backlogBean:BackLogBean):HomeAction()
    class ShowNews(val  news:NewAfficheBean):HomeAction()
    class OpenUrl(val url:String,val title:String):HomeAction()
}
