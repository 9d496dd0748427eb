package contacts;

import com.dalderen.family.bean.LinkmanDataBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

import java.util.List;

public interface LinkmanView extends BaseView {
    /**
     * Called by LinkmanPresenter only with a non-empty list of classes.
     */
    void onLinkmanLoaded(List<LinkmanDataBean.DataBean> classes);
}
