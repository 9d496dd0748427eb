package register;

import com.demo.module_yyt_public.bean.register.RegisterFilesBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * Implemented by the registration screen: the form's field names (and the token) the register
 * request posts under, or the reason they could not be had.
 */
public interface RegisterView extends BaseView {

    void showFilesBean(RegisterFilesBean bean);

    void showError(String message);
}
