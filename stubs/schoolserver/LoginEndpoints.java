/*
 * Part of the stand-in for the app's school servers: logging in (password and SMS code, teacher
 * and parent), the user info and children fetched right after login, and the app update check.
 * Paths, fields and envelopes are those of YeyApi/ApiClient (openapi.school-app.example),
 * SchoolApi (gateway.campus.example) and FamilyApi (openapi.family.example).
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.AppVersion;
import schoolserver.SchoolData.Child;
import schoolserver.SchoolData.School;
import schoolserver.SchoolData.SchoolClass;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginEndpoints implements Endpoints {

    static final String OPEN_API = "openapi.school-app.example";
    static final String GATEWAY = "gateway.campus.example";
    static final String FAMILY = "openapi.family.example";
    static final String DOWNLOAD = "download.campus.example";

    /** The app's answer to a token it no longer knows (read by the presenters as "token expired"). */
    static final int TOKEN_EXPIRED = 20011;

    private SchoolServer server;

    @Override
    public void register(SchoolServer s) {
        server = s;
        SchoolData data = s.data;
        s.handle(OPEN_API, "POST", "/api/login/park/login/auth", request -> passwordLogin(data, request));
        s.handle(OPEN_API, "POST", "/api/login/park/login/phoneCode", request -> codeLogin(data, request));
        for (String host : new String[]{OPEN_API, GATEWAY, FAMILY}) {
            s.handle(host, "POST", "/api/login/park/login/sendSms", request -> sendSms(data, request));
        }
        for (String host : new String[]{OPEN_API, GATEWAY}) {
            s.handle(host, "POST", "/api/login/park/login/validate/code", request -> validateCode(data, request));
            s.handle(host, "GET", "/api/login/park/login/getUserInfo", request -> userInfo(data, request));
            s.handle(host, "GET", "/api/yey/app/update/get/edition", request -> newestVersion(data, request));
        }
        s.handle(OPEN_API, "GET", "/api/yey/baseClass/getLoginStuInfo", request -> children(data, request));
        s.handle(DOWNLOAD, "GET", "/app/{file}", request -> download(data, request));
    }

    /** mobilePhone, password (md5 hex), type (A2/A4) -> LoginData. */
    private Object passwordLogin(SchoolData data, Request request) {
        Account account = data.accountByPhone(request.param("mobilePhone", ""));
        if (account == null) {
            return SchoolServer.status(500, "账号不存在", null);
        }
        if (!data.passwordHash(account).equalsIgnoreCase(request.param("password", ""))) {
            return SchoolServer.status(500, "密码错误", null);
        }
        if (account.dualCheck) {
            Map<String, Object> dual = new LinkedHashMap<>();
            dual.put("dualVerificationToken", "dual-" + account.userId);
            return SchoolServer.status(3008, "需要双重验证", dual);
        }
        return loginData(data, account);
    }

    /** mobilePhone, code (the last one sent), thdId, dualVerificationToken, type -> LoginData. */
    private Object codeLogin(SchoolData data, Request request) {
        String phone = request.param("mobilePhone", "");
        Account account = data.accountByPhone(phone);
        if (account == null) {
            return SchoolServer.status(500, "账号不存在", null);
        }
        if (!data.checkSmsCode(phone, request.param("code"))) {
            return SchoolServer.status(500, "验证码错误", null);
        }
        String thdId = request.param("thdId", "");
        if (!thdId.isEmpty() && !data.bindWechat(account, thdId)) {
            return SchoolServer.status(500, "该微信已绑定其他账号", null);
        }
        data.useSmsCode(phone);
        return loginData(data, account);
    }

    private Object loginData(SchoolData data, Account account) {
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", data.issueToken(account));
        login.put("userId", account.userId);
        login.put("loginName", account.name);
        login.put("mobilePhone", account.phone);
        // 1: the account has a password of its own, so the app need not ask to set one.
        login.put("isSetPwd", data.hasPassword(account) ? 1 : 0);
        login.put("dualVerificationToken", "");
        return SchoolServer.ok(login);
    }

    /** mobilePhone (any number: registering uses it too), type, captchaVerification. */
    private Object sendSms(SchoolData data, Request request) {
        String phone = request.param("mobilePhone", "");
        if (phone.isEmpty()) {
            return SchoolServer.status(500, "请输入手机号", null);
        }
        data.sendSmsCode(phone);
        return SchoolServer.ok(null);
    }

    /** mobilePhone, code: whether the code is the one last sent (it stays usable). */
    private Object validateCode(SchoolData data, Request request) {
        if (!data.checkSmsCode(request.param("mobilePhone", ""), request.param("code"))) {
            return SchoolServer.status(500, "验证码错误", null);
        }
        return SchoolServer.ok(null);
    }

    /** schoolId (optional), stuId (optional, a parent's child) -> UserInfoMsgBean of the caller. */
    private Object userInfo(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.status(TOKEN_EXPIRED, "登录已过期", null);
        }
        Map<String, Object> userInfo = new LinkedHashMap<>();
        String stuId = request.param("stuId", "");
        if (!stuId.isEmpty()) {
            Child child = data.children.get(Integer.parseInt(stuId));
            if (child == null || !data.isParentOf(account, child)) {
                return SchoolServer.status(500, "学生不存在", null);
            }
            // The parent the child was registered under is its first contact (who manages the family).
            userInfo.put("relation", child.parentUserId == account.userId ? "第一联系人" : "家长");
        }
        // The profile as updateUserInfo last kept it, else the account's own.
        Map<String, String> profile = data.profiles.getOrDefault(account.userId, Map.of());
        String name = profile.getOrDefault("loginName", account.name);
        userInfo.put("uid", account.userId);
        userInfo.put("userId", account.userId);
        userInfo.put("loginName", name);
        userInfo.put("nickName", name);
        userInfo.put("mobilePhone", profile.getOrDefault("mobilePhone", "").isEmpty() ? account.phone : profile.get("mobilePhone"));
        userInfo.put("roleName", account.isTeacher() ? "老师" : "家长");
        userInfo.put("level", "1");
        userInfo.put("headPic", profile.getOrDefault("headPic", ""));
        userInfo.put("userSignature", profile.getOrDefault("userSignature", ""));
        if (profile.getOrDefault("sex", "").matches("\\d+")) userInfo.put("sex", Integer.parseInt(profile.get("sex")));
        // A teacher is on the staff under the user id (the staff lists' emplId), in TeacherHomeEndpoints' department with its role as the post.
        if (account.isTeacher()) userInfo.put("empId", account.userId);
        for (Object[] person : TeacherHomeEndpoints.STAFF) {
            if ((int) person[0] != account.userId) continue;
            for (Object[] department : TeacherFunctionEndpoints.DEPARTMENTS) {
                if (department[0].equals(person[2])) userInfo.put("departmentName", department[1]);
            }
            userInfo.put("position", person[3]);
        }
        List<Map<String, Object>> schoolList = new ArrayList<>();
        List<Map<String, Object>> companyList = new ArrayList<>();
        for (School school : data.schoolsOf(account)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("schoolId", school.id);
            item.put("schoolName", school.name);
            item.put("schoolNo", school.schoolNo);
            item.put("companyId", school.companyId);
            item.put("schoolStyle", 1);
            item.put("roleName", userInfo.get("roleName"));
            schoolList.add(item);
            Map<String, Object> company = new LinkedHashMap<>();
            company.put("id", school.companyId);
            company.put("company_name", school.companyName);
            if (!companyList.contains(company)) companyList.add(company);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userInfo", userInfo);
        info.put("servicePhone", "4000000000");
        info.put("schoolList", schoolList);
        info.put("companyList", companyList);
        info.put("appMenuList", new ArrayList<>());
        return SchoolServer.ok(info);
    }

    /** The caller's children (MyBabyListData of Student2); a teacher has none. */
    private Object children(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) {
            return SchoolServer.status(TOKEN_EXPIRED, "登录已过期", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Child child : data.childrenOf(account)) {
            SchoolClass schoolClass = data.classes.get(child.classId);
            School school = data.schools.get(schoolClass.schoolId);
            Period age = Period.between(LocalDate.parse(child.birthday), LocalDate.now());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(child.id));
            item.put("classId", String.valueOf(schoolClass.id));
            item.put("schoolId", String.valueOf(school.id));
            item.put("stuName", child.name);
            item.put("className", schoolClass.name);
            item.put("schoolName", school.name);
            item.put("photoPath", child.photoPath);
            item.put("birthday", child.birthday + " 00:00:00");
            item.put("age", age.getYears() + age.getMonths() / 12.0);
            item.put("age2", age.getYears() + "岁" + age.getMonths() + "个月");
            item.put("sex", child.sex);
            item.put("compId", school.companyId);
            item.put("status", 0);
            item.put("confirmedByParent", 1);
            item.put("credentialsType", child.credentialsType);
            item.put("credentialsNo", child.credentialsNo);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /** type (platform) -> the newest version (VersionData / UpdateVersionBean) with its download address. */
    private Object newestVersion(SchoolData data, Request request) {
        AppVersion version = data.newestVersion(Integer.parseInt(request.param("type", "0")));
        if (version == null) {
            return SchoolServer.status(500, "暂无版本", null);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", version.id);
        item.put("type", version.type);
        item.put("edition", version.edition);
        item.put("url", server.url(DOWNLOAD, "/app/" + fileName(version)));
        item.put("updateDesc", version.updateDesc);
        item.put("isUpdate", version.isUpdate);
        item.put("isDel", 0);
        return SchoolServer.ok(item);
    }

    private Object download(SchoolData data, Request request) {
        for (AppVersion version : data.versions) {
            if (fileName(version).equals(request.pathParams.get("file"))) {
                return Reply.file("application/vnd.android.package-archive", version.file);
            }
        }
        return Reply.json(404, SchoolServer.status(404, "文件不存在", null));
    }

    private static String fileName(AppVersion version) {
        return "xbkz-" + version.type + "-" + version.edition + ".apk";
    }
}
