/*
 * Part of the stand-in for the app's school servers: what the common Compose screens (part P02)
 * call: the school's cameras and the live-view token (school video), the principal's mailbox
 * (letters received and sent, by type), and the contacts behind the contact search (a child's class
 * teachers; a teacher's pupils). Paths and fields are those of YeyApi (openapi.school-app.example):
 * SchoolVideoListData/SchoolVideo, SchoolVideoTokenData, EmailListData/EmailListDataInfoItem,
 * SearchContactsData/SearchContactsDataInfo, StudentData/Student. The records start from a small seed and every answer is
 * computed from them and the request.
 */
package schoolserver;

import schoolserver.SchoolData.Account;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class F3bEndpoints implements Endpoints {

    /** A school camera: status 1 online, 0 offline. */
    public static final class Camera {
        public final int id;
        public final int schoolId;
        public final String deviceId;
        public final int channelNo;
        public final String name;
        public int status;

        Camera(int id, int schoolId, String deviceId, int channelNo, String name, int status) {
            this.id = id;
            this.schoolId = schoolId;
            this.deviceId = deviceId;
            this.channelNo = channelNo;
            this.name = name;
            this.status = status;
        }
    }

    /** A letter to or from the principal: mailType 1 complaint, 2 suggestion, 3 other. */
    public static final class Mail {
        public final int id;
        public final int fromUserId;
        public final int toUserId;
        public final int stuId;
        public final String mailType;
        public final String title;
        public final String content;
        public final String sendTime;

        Mail(int id, int fromUserId, int toUserId, int stuId, String mailType, String title, String content, String sendTime) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.stuId = stuId;
            this.mailType = mailType;
            this.title = title;
            this.content = content;
            this.sendTime = sendTime;
        }
    }

    /** The instance the running server registered (P10's send and read act on its letters). */
    public static F3bEndpoints current;

    public final List<Camera> cameras = new ArrayList<>();
    public final List<Mail> mails = new ArrayList<>();

    public F3bEndpoints() {
        cameras.add(new Camera(1, 1001, "D10010001", 1, "大门", 1));
        cameras.add(new Camera(2, 1001, "D10010001", 2, "向日葵班教室", 1));
        cameras.add(new Camera(3, 1001, "D10010002", 1, "操场", 0));
        mails.add(new Mail(1, 4001, 3001, 5001, "2", "午睡时间", "希望午睡时间能再长一点。", "2026-12-01 09:30:00"));
        mails.add(new Mail(2, 4001, 3001, 5002, "1", "校车晚点", "这周校车两次晚到二十分钟。", "2026-12-03 17:45:00"));
        mails.add(new Mail(3, 4001, 3001, 5001, "3", "家长开放日", "开放日能否安排在周末？", "2026-12-05 08:10:00"));
        mails.add(new Mail(4, 3001, 4001, 5001, "3", "回复：家长开放日", "开放日定在周六上午。", "2026-12-06 10:00:00"));
    }

    @Override
    public void register(SchoolServer s) {
        current = this;
        SchoolData data = s.data;
        String api = LoginEndpoints.OPEN_API;
        s.handle(api, "GET", "/api/yey/videoInfo/getAccessToken", request -> accessToken(data, request));
        s.handle(api, "POST", "/api/yey/videoInfo/getVideoList", request -> videoList(data, request));
        s.handle(api, "GET", "/api/yey/mail/getMyReceiveMailInfoV2", request -> mailPage(data, request, true));
        s.handle(api, "GET", "/api/yey/mail/getMySendMailInfoV2", request -> mailPage(data, request, false));
        s.handle(api, "GET", "/api/user/park/dept/classLinksByStuId", request -> classLinks(data, request));
        s.handle(api, "GET", "/api/yey/contact/persons", request -> contactPersons(data, request));
    }

    /** stuId: the teachers of that child's class, for the child's parent (SearchContactsData, code envelope). */
    private Object classLinks(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        SchoolData.Child child = data.children.get(intParam(request, "stuId", -1));
        if (child == null || child.parentUserId != account.userId) {
            return SchoolServer.code(500, "没有这个宝宝", null);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Account teacher : data.accounts.values()) {
            if (!teacher.isTeacher() || !teacher.classIds.contains(child.classId)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userId", String.valueOf(teacher.userId));
            item.put("empId", String.valueOf(teacher.userId));
            item.put("empName", teacher.name);
            item.put("headPic", "");
            item.put("mobilePhone", teacher.phone);
            item.put("sex", "");
            item.put("roleName", "老师");
            item.put("type", "1");
            item.put("departmentId", String.valueOf(child.classId));
            found.add(item);
        }
        return SchoolServer.okCode(found);
    }

    /** type 2: the pupils of the calling teacher's classes (StudentData). */
    private Object contactPersons(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<Map<String, Object>> found = new ArrayList<>();
        for (SchoolData.Child child : data.children.values()) {
            if (!account.classIds.contains(child.classId)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("stuId", child.id);
            item.put("stuNo", "S" + child.id);
            item.put("stuName", child.name);
            item.put("photoPath", "");
            SchoolData.SchoolClass schoolClass = data.classes.get(child.classId);
            item.put("className", schoolClass == null ? "" : schoolClass.name);
            item.put("sex", child.sex);
            found.add(item);
        }
        return SchoolServer.ok(found);
    }

    private static Object expired() {
        return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
    }

    private static int intParam(Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.param(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The live-view token of the caller's session (SchoolVideoToken.AccessToken). */
    private Object accessToken(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("AccessToken", "at." + account.userId + "." + Integer.toHexString(String.valueOf(request.header("token")).hashCode()));
        return SchoolServer.ok(token);
    }

    /** pageNum, pageSize, sort (1 the online cameras, 0 the offline ones: the app's two tabs): one page of the caller's schools' cameras. */
    private Object videoList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int pageNum = Math.max(1, intParam(request, "pageNum", 1));
        int pageSize = Math.max(1, intParam(request, "pageSize", 10));
        int status = intParam(request, "sort", 1);
        List<Integer> schoolIds = new ArrayList<>();
        data.schoolsOf(account).forEach(school -> schoolIds.add(school.id));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Camera camera : cameras) {
            if (!schoolIds.contains(camera.schoolId) || camera.status != status) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(camera.id));
            item.put("device_id", camera.deviceId);
            item.put("channelNo", String.valueOf(camera.channelNo));
            item.put("channelName", camera.name);
            item.put("ezopen", "ezopen://open.ys7.example/" + camera.deviceId + "/" + camera.channelNo + ".live");
            item.put("cameraName", camera.name);
            item.put("picUrl", "");
            item.put("status", camera.status);
            item.put("isEncrypt", 0);
            found.add(item);
        }
        return SchoolServer.ok(page(found, pageNum, pageSize));
    }

    /** pageNum, pageSize, mailType ("0" all): one page of the caller's letters received or sent, newest first. */
    private Object mailPage(SchoolData data, Request request, boolean received) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int pageNum = Math.max(1, intParam(request, "pageNum", 1));
        int pageSize = Math.max(1, intParam(request, "pageSize", 10));
        String mailType = request.param("mailType", "0");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = mails.size() - 1; i >= 0; i--) {
            Mail mail = mails.get(i);
            int owner = received ? mail.toUserId : mail.fromUserId;
            if (owner != account.userId) continue;
            if (!"0".equals(mailType) && !mailType.equals(mail.mailType)) continue;
            Account sender = data.accounts.get(mail.fromUserId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("mailId", mail.id);
            item.put("sendUser", mail.fromUserId);
            item.put("sex", 2);
            item.put("sendStuId", mail.stuId);
            item.put("mailType", mail.mailType);
            item.put("sendUserName", sender == null ? "" : sender.name);
            item.put("mailTitle", mail.title);
            item.put("mailContent", mail.content);
            item.put("sendTime", mail.sendTime);
            item.put("headPic", "");
            found.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("list", page(found, pageNum, pageSize));
        return SchoolServer.ok(list);
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }
}
