/*
 * Receives the results that the WeChat SDK hands back through this activity's intent. It forwards
 * the code from a successful login as a broadcast log event, then closes the activity.
 */
package com.quavenix.xbkz.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = MainApplication.getInstance().wxApi
        // handleIntent calls onReq or onResp on this handler. A null wxApi from the application
        // throws here.
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        baseReq.type
    }

    override fun onResp(baseResp: BaseResp) {
        // Only a successful auth response carries a code that is forwarded. Any other response
        // just reaches finish.
        if (baseResp is SendAuth.Resp && BaseResp.ErrCode.ERR_OK == baseResp.errCode) {
            val code = baseResp.code
            LogBroadcaster.dispatchLog("event_login_wechat_result", code)
        }
        finish()
    }

    companion object
}
