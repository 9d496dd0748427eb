/*
 * Display callbacks for WebIndexPresenter: one for the school summary, one for a page of news.
 */
package app.news;

import com.demo.module_yyt_public.bean.small.SmallWebIndexBean;
import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface WebIndexView extends BaseView {
    void showWebNews(SmallWebNewsBean newsBean);
    void showWebIndex(SmallWebIndexBean  indexBean);
}
