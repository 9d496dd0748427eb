/*
 * Callbacks through which GardenAssistantPresenter delivers results. Each has an empty default
 * body, so an implementer overrides only what its screen shows; showEmpty, which the presenter
 * also calls, is inherited from BaseView.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.AllBannerBean;
import com.dalderen.teacher.bean.GardenAssinstantDetailsBean;
import com.dalderen.teacher.bean.GardenAssinstantListBean;
import com.dalderen.teacher.bean.GardenAssistantIndexBean;

public interface GardenAssistantView extends BaseView {

    default void showBanner(AllBannerBean allBannerBean) {
    }
    ;
    default void showList(GardenAssinstantListBean gardenAssinstantListBean) {
    }
    ;
    default void showIndex(GardenAssistantIndexBean gardenAssistantIndexBean) {
    }
    ;
    default void showDetails(GardenAssinstantDetailsBean gardenAssinstantDetailsBean) {
    }
    ;
}
