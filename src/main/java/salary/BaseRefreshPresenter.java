package salary;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;

/**
 * The presenter type of the attendance tab screen (SalaryActivity), whose tabs load their own data:
 * the screen itself asks for nothing.
 */
public class BaseRefreshPresenter extends BasePresenter {
}
