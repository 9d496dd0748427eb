/*
 * Receives the news item loaded by NewsDetailPresenter for display.
 */
package app.news;

import com.demo.module_yyt_public.bean.small.NewsDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface NewsDetailView extends BaseView {
    void showNewsDetail(NewsDetailsBean newsBean);
}
