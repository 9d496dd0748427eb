/*
 * Callbacks driven by PayUrlPresenter: one success method and one error method for each of its two
 * requests.
 */
package app.payment;

import com.demo.module_yyt_public.bean.GetZFBPayUrlBean;
import com.demo.module_yyt_public.bean.OlderStatusBean;

public interface PayUrlView
{
    void showPayUrl(GetZFBPayUrlBean payUrlOnListener);
    void showPayUrlError(String message);
    void showOlderStatus(OlderStatusBean olderStatusBean);
    void showOlderStatusError(String message);
}
