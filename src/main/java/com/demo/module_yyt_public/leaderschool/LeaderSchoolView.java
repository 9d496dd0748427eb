/*
 * Callbacks from LeaderSchoolPresenter; the empty defaults let the activity override only
 * showSchoolTypes and the fragment only showSchoolList.
 */
package com.demo.module_yyt_public.leaderschool;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolTypeBean;

public interface LeaderSchoolView extends BaseView {

    default void showSchoolTypes(LeaderSchoolTypeBean leaderSchoolTypeBean){
    }
    default void showSchoolList(LeaderSchoolBean leaderSchoolListBean){}
}
