/*
 * Callback through which LeaderSchoolDetailPresenter hands a loaded article detail to its screen.
 */
package com.demo.module_yyt_public.leaderschool;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolDetailBean;

public interface LeaderSchoolDetailView extends BaseView {
    void showDetail(LeaderSchoolDetailBean leaderSchoolDetailBean);
}
