/*
 * Callback through which WebNewsPresenter delivers each loaded page of news.
 */
package app.news;

import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface WebNewsView extends BaseView {
    void showWebNews(SmallWebNewsBean newsBean);
}
