/*
 * onSuccess gets replies with code 200; onError gets other failure messages and stream errors.
 */
package app.send;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface SendView{

    void onSuccess(ResultBean response);

    void onError(String msg);
}
