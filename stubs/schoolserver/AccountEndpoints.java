/*
 * Part of the stand-in for the app's school servers: what the login side calls beyond
 * LoginEndpoints: WeChat login and binding, the bound accounts list, one-key login, the voice
 * code, passwords (forgotten, changed, set) and logging out. Paths and fields are those of YeyApi
 * (openapi.school-app.example).
 */
package schoolserver;

import schoolserver.SchoolData.Account;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountEndpoints implements Endpoints {

    /** Key of a WeChat binding in the bound-accounts list (GetBindListData). */
    static final String WECHAT = "微信";

    @Override
    public void register(SchoolServer s) {
        SchoolData data = s.data;
        String api = LoginEndpoints.OPEN_API;
        s.handle(api, "POST", "/api/login/park/wx/app/zxjy", request -> wechatLogin(data, request));
        s.handle(api, "POST", "/api/login/park/wx/app/zxjy/bind", request -> bindWechat(data, request));
        s.handle(api, "GET", "/api/login/park/acount/thdLoginList", request -> bindList(data, request));
        s.handle(api, "POST", "/api/login/park/acount/unbindThdId", request -> unbind(data, request));
        s.handle(api, "POST", "/api/login/park/umeng/phoneLogin", request -> oneKeyLogin());
        s.handle(api, "POST", "/api/login/park/login/sendSmsCallByVoice", request -> voiceCode(data, request));
        s.handle(api, "POST", "/api/login/park/login/updatePasswordByCode", request -> resetPassword(data, request));
        s.handle(api, "POST", "/api/login/park/acount/updatePasswordByOldPass", request -> changePassword(data, request));
        s.handle(api, "POST", "/api/login/park/login/setPwd", request -> setPassword(data, request));
        s.handle(api, "POST", "/api/login/park/login/logout", request -> logout(data, request));
    }

    /** The WeChat id a WeChat authorisation code stands for (the WeChat side is not here). */
    static String wechatId(String code) {
        return "wx-" + code;
    }

    /** code (from the WeChat app), type -> LoginData of the bound user, or status 600 with the WeChat id to bind. */
    private Object wechatLogin(SchoolData data, Request request) {
        String code = request.param("code", "");
        if (code.isEmpty()) {
            return SchoolServer.status(500, "授权失败", null);
        }
        String thdId = wechatId(code);
        Integer userId = data.wechatBindings.get(thdId);
        if (userId == null) {
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("thdId", thdId);
            return SchoolServer.status(600, "未绑定账号", bind);
        }
        Account account = data.accounts.get(userId);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", data.issueToken(account));
        login.put("userId", account.userId);
        login.put("loginName", account.name);
        login.put("mobilePhone", account.phone);
        login.put("isSetPwd", account.password.isEmpty() ? 0 : 1);
        login.put("dualVerificationToken", "");
        return SchoolServer.ok(login);
    }

    /** code (from the WeChat app): binds that WeChat id to the caller. */
    private Object bindWechat(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        }
        String code = request.param("code", "");
        if (code.isEmpty()) {
            return SchoolServer.code(500, "授权失败", null);
        }
        String thdId = wechatId(code);
        if (!data.bindWechat(account, thdId)) {
            return SchoolServer.code(500, "该微信已绑定其他账号", null);
        }
        return SchoolServer.okCode(null);
    }

    /** The caller's bound accounts: kind -> id. */
    private Object bindList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        }
        Map<String, String> list = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> binding : data.wechatBindings.entrySet()) {
            if (binding.getValue() == account.userId) list.put(WECHAT, binding.getKey());
        }
        return SchoolServer.okCode(list);
    }

    /** thdId: drops the caller's binding of that id. */
    private Object unbind(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        }
        String thdId = request.param("thdId", "");
        Integer bound = data.wechatBindings.get(thdId);
        if (bound == null || bound != account.userId) {
            return SchoolServer.code(500, "未绑定", null);
        }
        data.wechatBindings.remove(thdId);
        return SchoolServer.okCode(null);
    }

    /** The carrier's number service can't be had here: a one-key token is never taken. */
    private Object oneKeyLogin() {
        return SchoolServer.status(500, "一键登录不可用", null);
    }

    /** phones: "calls" the phone with a new code (kept like an SMS code). */
    private Object voiceCode(SchoolData data, Request request) {
        String phone = request.param("phones", "");
        if (phone.isEmpty()) {
            return SchoolServer.status(500, "请输入手机号", null);
        }
        data.sendSmsCode(phone);
        return SchoolServer.ok(null);
    }

    /** mobilePhone, code (the last one sent), password (md5): a forgotten password replaced. */
    private Object resetPassword(SchoolData data, Request request) {
        String phone = request.param("mobilePhone", "");
        Account account = data.accountByPhone(phone);
        if (account == null) {
            return SchoolServer.status(500, "账号不存在", null);
        }
        if (!data.checkSmsCode(phone, request.param("code"))) {
            return SchoolServer.status(500, "验证码错误", null);
        }
        String hash = request.param("password", "");
        if (hash.isEmpty()) {
            return SchoolServer.status(500, "请输入密码", null);
        }
        data.useSmsCode(phone);
        data.setPasswordHash(account, hash);
        return SchoolServer.ok(null);
    }

    /** mobilePhone, password (old, md5), newPassword (md5), of the caller. */
    private Object changePassword(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        }
        if (!data.passwordHash(account).equalsIgnoreCase(request.param("password", ""))) {
            return SchoolServer.status(500, "原密码错误", null);
        }
        data.setPasswordHash(account, request.param("newPassword", ""));
        return SchoolServer.ok(null);
    }

    /** password (md5): the caller's first password. */
    private Object setPassword(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        }
        data.setPasswordHash(account, request.param("password", ""));
        return SchoolServer.ok(null);
    }

    /** The caller logs out (the app drops its token). */
    private Object logout(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        }
        return SchoolServer.ok(null);
    }
}
