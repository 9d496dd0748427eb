/*
 * Part of the stand-in for the app's school servers: the parent's account and user centre
 * (register with a child's ID number, the schools a child is found in, the profile), the child's
 * family (relations, invitations by SMS, face photos), the child's school cards and the
 * contacts (the children's classes with their teachers, a teacher's detail). Paths and fields
 * are those of FamilyApi (openapi.family.example).
 * The records start from a small seed for the two seed children and are computed from on each
 * request.
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;
import schoolserver.SchoolData.School;
import schoolserver.SchoolData.SchoolClass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FamilyAccountEndpoints implements Endpoints {

    static final String FAMILY = LoginEndpoints.FAMILY;

    /** The last registered instance, so a test can read what the server now holds. */
    public static FamilyAccountEndpoints current;

    /** One family member of a child: relationType 1 father, 2 mother, 3 and up the others. */
    public static final class Relation {
        public final int id;
        public final int stuId;
        public final String relationName;
        public final int relationType;
        public String phone;
        /** The account bound to this member, 0 while nobody has accepted. */
        public int bindingUser;
        /** 2 while an invitation is out. */
        public int isInvalid;
        public String photoUrl;

        Relation(int id, int stuId, String relationName, int relationType, String phone, int bindingUser, String photoUrl) {
            this.id = id;
            this.stuId = stuId;
            this.relationName = relationName;
            this.relationType = relationType;
            this.phone = phone;
            this.bindingUser = bindingUser;
            this.photoUrl = photoUrl;
        }
    }

    /** A child's ID number (the app's "prove"). */
    public final Map<Integer, String> idNumbers = new LinkedHashMap<>();
    public final List<Relation> relations = new ArrayList<>();
    /** A child's school card numbers. */
    public final Map<Integer, List<String>> cards = new LinkedHashMap<>();
    /** The day each card number was bound (yyyy-MM-dd). */
    final Map<String, String> boundDays = new LinkedHashMap<>();
    /** The card numbers reported lost. */
    public final List<String> lostCards = new ArrayList<>();
    /** A child's face photo bound by its parent. */
    public final Map<Integer, String> childFaces = new LinkedHashMap<>();
    /** The SMS invitations sent, by phone. */
    public final List<String> invitedPhones = new ArrayList<>();
    /** What a parent saved on the profile screen: headPic, userSignature, sex, mobilePhone, loginName. */
    public Map<Integer, Map<String, String>> profiles;
    /** Requests to join a class or to be bound to a child, waiting for the school: kind, code, classId, userId, relationType, babyName. */
    public final List<Map<String, String>> joinRequests = new ArrayList<>();
    private int nextRelationId = 1;

    public FamilyAccountEndpoints() {
        idNumbers.put(5001, "110101202003150011");
        idNumbers.put(5002, "110101202107020022");
        relations.add(new Relation(nextRelationId++, 5001, "妈妈", 2, "13900000002", SchoolData.PARENT_ID, "https://files.school-app.example/face/5001-mother.jpg"));
        relations.add(new Relation(nextRelationId++, 5001, "爸爸", 1, "13900000003", 0, "https://files.school-app.example/face/5001-father.jpg"));
        relations.add(new Relation(nextRelationId++, 5002, "妈妈", 2, "13900000002", SchoolData.PARENT_ID, ""));
        relations.add(new Relation(nextRelationId++, 5002, "爸爸", 1, "13900000004", 0, ""));
        cards.put(5001, new ArrayList<>(List.of("A1000001", "A1000002")));
        cards.put(5002, new ArrayList<>(List.of("A1000003")));
        for (List<String> numbers : cards.values()) for (String number : numbers) boundDays.put(number, "2026-09-01");
    }

    @Override
    public void register(SchoolServer s) {
        current = this;
        SchoolData data = s.data;
        for (Relation relation : relations) relation.photoUrl = s.picture(relation.photoUrl);
        profiles = data.profiles;
        data.relations = relations;
        s.handle(FAMILY, "GET", "/api/login/park/login/get/school", request -> schoolsOfChild(data, request));
        s.handle(FAMILY, "POST", "/api/login/park/login/validate/code", request -> validateCode(data, request));
        s.handle(FAMILY, "POST", "/api/login/park/login/register", request -> registerParent(data, request));
        s.handle(FAMILY, "POST", "/api/login/park/login/register2", request -> registerWithCode(data, request));
        s.handle(FAMILY, "POST", "/api/yey/fast/relatedFamily", request -> bindChild(data, request));
        s.handle(FAMILY, "POST", "/api/login/park/acount/updateUserInfo", request -> updateProfile(data, request));
        s.handle(FAMILY, "GET", "/api/yey/relation/queryRelation", request -> familyOf(data, request));
        s.handle(FAMILY, "GET", "/api/yey/relation/familyFace", request -> faces(data, request));
        s.handle(FAMILY, "GET", "/api/yey/relation/queryPhone", request -> phoneOf(data, request));
        s.handle(FAMILY, "GET", "/api/yey/relation/insertRelation", request -> addRelation(data, request));
        s.handle(FAMILY, "GET", "/api/yey/relation/queryNotBinding", request -> notBound(data, request));
        s.handle(FAMILY, "GET", "/api/yey/relation/sendSms", request -> inviteBySms(data, request));
        s.handle(FAMILY, "POST", "/api/yey/class/selectByCode", request -> classesOfGarden(data, request));
        s.handle(FAMILY, "POST", "/api/yey/familyAttendance/approval", request -> askToJoinClass(data, request));
        s.handle(FAMILY, "POST", "/api/yey/familyAttendance/babyApproval", request -> askToBindChild(data, request));
        s.handle(FAMILY, "GET", "/api/yey/familyHomePage/queryAttendance", request -> cardsOf(data, request));
        s.handle(FAMILY, "GET", "/api/yey/contact/persons", request -> classContacts(data, request));
        s.handle(LoginEndpoints.OPEN_API, "GET", "/api/yey/familyHomePage/attendancePhotoNum", request -> cardAndFaceCounts(data, request));
        s.handle(FAMILY, "POST", "/api/yey/contact/persons/teachers", request -> teacherDetail(data, request));
        s.handle(CARDS, "GET", "/park/device/stu-kq-info", request -> cardListOf(data, request));
        s.handle(FAMILY, "POST", "/api/yey/hardWare/getBaby", request -> bindChildFace(data, request));
        s.handle(LoginEndpoints.OPEN_API, "POST", "/api/yey/student/updateStuInfo", request -> updateChild(data, request));
        s.handle(CARDS, "POST", "/park/device/loss-kq-card", request -> changeCard(data, request, true));
        s.handle(CARDS, "POST", "/park/device/unbind-kq-card", request -> changeCard(data, request, false));
        s.handle(CARDS, "POST", "/park/device/bind-kq-card", request -> bindCard(data, request));
        s.handle(LoginEndpoints.OPEN_API, "POST", "/api/yey/relation/Binding", request -> changeRelation(data, request, "invite"));
        s.handle(LoginEndpoints.OPEN_API, "POST", "/api/yey/relation/delRelation", request -> changeRelation(data, request, "delete"));
        s.handle(LoginEndpoints.OPEN_API, "POST", "/api/yey/relation/unBindingRelation", request -> changeRelation(data, request, "unbind"));
    }

    /**
     * id (the member), stuId -> the caller's child's member invited (isInvalid 2, shared by
     * WeChat), deleted, or unbound from its account. Refused: a member of another family, inviting
     * one already bound.
     */
    private Object changeRelation(SchoolData data, Request request, String change) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        for (Relation relation : relations) {
            if (!String.valueOf(relation.id).equals(request.param("id", ""))) continue;
            Child child = ownChild(data, caller, String.valueOf(relation.stuId));
            if (child == null) break;
            if (change.equals("delete")) {
                relations.remove(relation);
            } else if (change.equals("unbind")) {
                relation.bindingUser = 0;
                relation.isInvalid = 0;
            } else if (relation.bindingUser != 0) {
                return SchoolServer.status(500, "该家人已绑定", null);
            } else {
                relation.isInvalid = 2;
            }
            return SchoolServer.ok(null);
        }
        return SchoolServer.status(500, "家人不存在", null);
    }

    /** attendanceId (the card number), id (the child) -> the card added to the child's cards. Refused: a card bound already. */
    private Object bindCard(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Child child = ownChild(data, caller, request.param("id", ""));
        if (child == null) return SchoolServer.code(500, "学生不存在", null);
        String number = request.param("attendanceId", "").trim();
        if (number.isEmpty()) return SchoolServer.code(500, "请输入卡号", null);
        for (List<String> numbers : cards.values()) {
            if (numbers.contains(number)) return SchoolServer.code(500, "该卡已被绑定", null);
        }
        cards.computeIfAbsent(child.id, id -> new ArrayList<>()).add(number);
        boundDays.put(number, java.time.LocalDate.now().toString());
        return SchoolServer.okCode(null);
    }

    /** The card service of CardApi (code/message envelope). */
    static final String CARDS = "api.school.example";

    /** stuId -> CardListData: the child and its cards with the day each was bound, status "0" in use or "2" lost. */
    private Object cardListOf(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.code(500, "学生不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String number : cards.getOrDefault(child.id, new ArrayList<>())) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("attendanceId", number);
            card.put("attendanceOutId", number);
            card.put("dateStr", boundDays.get(number));
            card.put("status", lostCards.contains(number) ? "2" : "0");
            card.put("faceImg", "");
            list.add(card);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", String.valueOf(child.id));
        info.put("stuName", child.name);
        info.put("classId", String.valueOf(child.classId));
        info.put("className", data.classes.get(child.classId).name);
        info.put("signature", "sig-" + child.id);
        info.put("cardList", list);
        return SchoolServer.okCode(info);
    }

    /** attendanceId, id (the child) -> the card reported lost (lost) or unbound from the child. */
    private Object changeCard(SchoolData data, Request request, boolean lost) {
        Account caller = data.caller(request);
        if (caller == null) return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Child child = ownChild(data, caller, request.param("id", ""));
        String number = request.param("attendanceId", "");
        if (child == null || !cards.getOrDefault(child.id, new ArrayList<>()).contains(number)) {
            return SchoolServer.code(500, "卡不存在", null);
        }
        if (lost) {
            if (!lostCards.contains(number)) lostCards.add(number);
        } else {
            cards.get(child.id).remove(number);
        }
        return SchoolServer.okCode(null);
    }

    private static Object expired() {
        return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
    }

    /** The caller's own child by stuId, or null. */
    private static Child ownChild(SchoolData data, Account caller, String stuId) {
        try {
            Child child = data.children.get(Integer.parseInt(stuId));
            return child != null && data.isParentOf(caller, child) ? child : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Child childByIdNumber(SchoolData data, String prove) {
        for (Map.Entry<Integer, String> entry : idNumbers.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(prove)) return data.children.get(entry.getKey());
        }
        return null;
    }

    /** mobilePhone, code: whether the code is the one last sent to that phone (it stays usable). */
    private Object validateCode(SchoolData data, Request request) {
        if (!data.checkSmsCode(request.param("mobilePhone", ""), request.param("code"))) {
            return SchoolServer.status(500, "验证码错误", null);
        }
        return SchoolServer.ok(null);
    }

    /** prove -> the schools the child with that ID number is in (empty when none). */
    private Object schoolsOfChild(SchoolData data, Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        Child child = childByIdNumber(data, request.param("prove", ""));
        if (child != null) {
            SchoolClass schoolClass = data.classes.get(child.classId);
            School school = data.schools.get(schoolClass.schoolId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("schoolId", school.id);
            item.put("schoolName", school.name);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /**
     * mobilePhone, password (md5 hex), loginName, prove, schoolId -> a new parent account bound
     * to the child. Refused: a phone already registered, an unknown ID number, another school.
     */
    private Object registerParent(SchoolData data, Request request) {
        String phone = request.param("mobilePhone", "");
        String name = request.param("loginName", "");
        if (phone.length() != 11 || name.isEmpty()) {
            return SchoolServer.status(500, "请填写手机号和姓名", null);
        }
        if (data.accountByPhone(phone) != null) {
            return SchoolServer.status(500, "该手机号已注册", null);
        }
        Child child = childByIdNumber(data, request.param("prove", ""));
        if (child == null) {
            return SchoolServer.status(500, "未找到该幼儿", null);
        }
        if (data.classes.get(child.classId).schoolId != Integer.parseInt(request.param("schoolId", "0"))) {
            return SchoolServer.status(500, "该幼儿不在此学校", null);
        }
        int userId = 4001;
        while (data.accounts.containsKey(userId)) userId++;
        Account account = new Account(userId, phone, "", name, SchoolData.PARENT_ROLE);
        data.setPasswordHash(account, request.param("password", ""));
        data.accounts.put(userId, account);
        relations.add(new Relation(nextRelationId++, child.id, "家长", 3, phone, userId, ""));
        return SchoolServer.ok(null);
    }

    /** The child with that ID number when it is in that school, else null. */
    private Child childInSchool(SchoolData data, String prove, String schoolId) {
        Child child = childByIdNumber(data, prove);
        if (child == null || !String.valueOf(data.classes.get(child.classId).schoolId).equals(schoolId)) return null;
        return child;
    }

    private void bind(Child child, Account account) {
        for (Relation relation : relations) {
            if (relation.stuId == child.id && relation.bindingUser == account.userId) return;
        }
        relations.add(new Relation(nextRelationId++, child.id, "家长", 3, account.phone, account.userId, ""));
    }

    /**
     * mobilePhone, code (the SMS code sent), type, prove, schoolId -> the phone's account (made
     * when new) bound to the child, logged in. Refused: a wrong code, an unknown child.
     */
    private Object registerWithCode(SchoolData data, Request request) {
        String phone = request.param("mobilePhone", "");
        if (!data.checkSmsCode(phone, request.param("code"))) return SchoolServer.status(500, "验证码错误", null);
        Child child = childInSchool(data, request.param("prove", ""), request.param("schoolId", ""));
        if (child == null) return SchoolServer.status(500, "未找到该幼儿", null);
        data.useSmsCode(phone);
        Account account = data.accountByPhone(phone);
        if (account == null) {
            int userId = 4001;
            while (data.accounts.containsKey(userId)) userId++;
            account = new Account(userId, phone, "", phone, SchoolData.PARENT_ROLE);
            data.accounts.put(userId, account);
        }
        bind(child, account);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", data.issueToken(account));
        login.put("userId", account.userId);
        return SchoolServer.ok(login);
    }

    /** prove, schoolId -> the caller bound to the child with that ID number in that school. */
    private Object bindChild(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = childInSchool(data, request.param("prove", ""), request.param("schoolId", ""));
        if (child == null) return SchoolServer.status(500, "未找到该幼儿", null);
        bind(child, caller);
        return SchoolServer.ok(null);
    }

    /** headPic, userSignature, sex, mobilePhone, loginName -> kept as the caller's profile. */
    private Object updateProfile(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        if (request.param("loginName", "").isEmpty()) {
            return SchoolServer.status(500, "姓名不能为空", null);
        }
        Map<String, String> profile = new LinkedHashMap<>();
        for (String key : new String[]{"headPic", "userSignature", "sex", "mobilePhone", "loginName"}) {
            profile.put(key, request.param(key, ""));
        }
        profiles.put(caller.userId, profile);
        return SchoolServer.ok(null);
    }

    /** schoolId, studentId, url: the face photo bound to the caller's child. */
    private Object bindChildFace(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("studentId", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        if (request.param("url", "").isEmpty()) return SchoolServer.status(500, "请上传人脸照片", null);
        childFaces.put(child.id, request.param("url", ""));
        return SchoolServer.ok(null);
    }

    /** id, photoPath, stuName, sex, birthday, credentialsType, credentialsNo: a parent's changes to the child's profile. */
    private Object updateChild(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("id", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        if (request.param("stuName", "").isEmpty()) return SchoolServer.status(500, "请输入学生姓名", null);
        // Kept on the child, where the logins' children and the other pages read it (a birthday as its date).
        child.photoPath = request.param("photoPath", "");
        child.name = request.param("stuName", "");
        child.sex = request.intParam("sex", child.sex);
        if (request.param("birthday", "").length() >= 10) child.birthday = request.param("birthday", "").substring(0, 10);
        child.credentialsType = request.intParam("credentialsType", child.credentialsType);
        child.credentialsNo = request.param("credentialsNo", "");
        return SchoolServer.ok(null);
    }

    private Map<String, Object> relationItem(Relation relation) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", relation.id);
        item.put("stuId", relation.stuId);
        item.put("relationName", relation.relationName);
        item.put("relationType", relation.relationType);
        item.put("phone", relation.phone);
        item.put("bindingUser", relation.bindingUser);
        item.put("isInvalid", relation.isInvalid);
        item.put("schoolId", SchoolData.SCHOOL_ID);
        item.put("compId", 1);
        return item;
    }

    /** stuId -> the child's family members, and how many of them are bound to an account. */
    private Object familyOf(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        int bound = 0;
        for (Relation relation : relations) {
            if (relation.stuId != child.id) continue;
            list.add(relationItem(relation));
            if (relation.bindingUser != 0) bound++;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("num", bound);
        answer.put("family", list);
        return SchoolServer.ok(answer);
    }

    /** stuId -> the face photos the child's family members have. */
    private Object faces(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Relation relation : relations) {
            if (relation.stuId != child.id || relation.photoUrl.isEmpty()) continue;
            Map<String, Object> item = relationItem(relation);
            item.put("photoUrl", relation.photoUrl);
            photos.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("photoNum", photos.size());
        answer.put("photos", photos);
        return SchoolServer.ok(answer);
    }

    /** stuId, relationType -> that member's phone. */
    private Object phoneOf(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String type = request.param("relationType", "");
        for (Relation relation : relations) {
            if (relation.stuId == child.id && String.valueOf(relation.relationType).equals(type)) {
                return SchoolServer.ok(relationItem(relation));
            }
        }
        return SchoolServer.status(500, "没有该关系的家人", null);
    }

    /** stuId, relationName -> a new family member (type 3 and up). Refused: an empty or taken name. */
    private Object addRelation(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String name = request.param("relationName", "").trim();
        if (name.isEmpty()) return SchoolServer.status(500, "请输入与宝贝的关系", null);
        int type = 3;
        for (Relation relation : relations) {
            if (relation.stuId != child.id) continue;
            if (relation.relationName.equals(name)) return SchoolServer.status(500, "该关系已存在", null);
            type = Math.max(type, relation.relationType + 1);
        }
        Relation relation = new Relation(nextRelationId++, child.id, name, type, "", 0, "");
        relations.add(relation);
        return SchoolServer.ok(relationItem(relation));
    }

    /** stuId, type (optional relationType) -> the members nobody has bound yet. */
    private Object notBound(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String type = request.param("type", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Relation relation : relations) {
            if (relation.stuId != child.id || relation.bindingUser != 0) continue;
            if (!type.isEmpty() && !String.valueOf(relation.relationType).equals(type)) continue;
            list.add(relationItem(relation));
        }
        return SchoolServer.ok(list);
    }

    /**
     * phoneList -> an invitation SMS to each phone; members of the caller's children with that
     * phone are marked invited. Refused: a phone that isn't 11 digits.
     */
    private Object inviteBySms(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        String phones = request.param("phoneList", "");
        List<String> list = new ArrayList<>();
        for (String phone : phones.replace("[", "").replace("]", "").split(",")) {
            phone = phone.trim();
            if (!phone.matches("\\d{11}")) return SchoolServer.status(500, "手机号格式错误：" + phone, null);
            list.add(phone);
        }
        for (String phone : list) {
            invitedPhones.add(phone);
            System.out.println("[schoolserver] SMS to " + phone + ": invitation from " + caller.name);
            for (Relation relation : relations) {
                Child child = data.children.get(relation.stuId);
                if (child != null && child.parentUserId == caller.userId && phone.equals(relation.phone)
                        && relation.bindingUser == 0) {
                    relation.isInvalid = 2;
                }
            }
        }
        return SchoolServer.ok(null);
    }

    private static School schoolByCode(SchoolData data, String code) {
        for (School school : data.schools.values()) {
            if (school.schoolNo.equalsIgnoreCase(code)) return school;
        }
        return null;
    }

    /** code (the kindergarten's number) -> its classes. */
    private Object classesOfGarden(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        School school = schoolByCode(data, request.param("code", "").trim());
        if (school == null) return SchoolServer.status(500, "幼儿园不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (SchoolClass schoolClass : data.classes.values()) {
            if (schoolClass.schoolId != school.id) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("class_id", schoolClass.id);
            item.put("class_name", schoolClass.name);
            item.put("kindergarten_id", school.id);
            item.put("kindergarten_name", school.name);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /**
     * code, classId, userId, relationType, babyName -> a request to join the class, kept for the
     * school. Refused: an unknown kindergarten, a class of another one, no child's name.
     */
    private Object askToJoinClass(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        School school = schoolByCode(data, request.param("code", "").trim());
        if (school == null) return SchoolServer.status(500, "幼儿园不存在", null);
        SchoolClass schoolClass;
        try {
            schoolClass = data.classes.get(Integer.parseInt(request.param("classId", "")));
        } catch (NumberFormatException e) {
            schoolClass = null;
        }
        if (schoolClass == null || schoolClass.schoolId != school.id) return SchoolServer.status(500, "请选择班级", null);
        if (request.param("babyName", "").trim().isEmpty()) return SchoolServer.status(500, "请输入宝贝姓名", null);
        Map<String, String> join = new LinkedHashMap<>();
        join.put("kind", "class");
        for (String key : new String[]{"code", "classId", "userId", "relationType", "babyName"}) {
            join.put(key, request.param(key, ""));
        }
        joinRequests.add(join);
        return SchoolServer.ok(null);
    }

    /** babyCode (the child's ID number), userId, relationType -> a request to be bound to the child. */
    private Object askToBindChild(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childByIdNumber(data, request.param("babyCode", "").trim());
        if (child == null) return SchoolServer.status(500, "未找到该幼儿", null);
        Map<String, String> join = new LinkedHashMap<>();
        join.put("kind", "child");
        join.put("code", String.valueOf(child.id));
        join.put("userId", request.param("userId", ""));
        join.put("relationType", request.param("relationType", ""));
        join.put("babyName", child.name);
        joinRequests.add(join);
        return SchoolServer.ok(null);
    }

    /** stuId -> the child's school card numbers. */
    private Object cardsOf(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        return SchoolServer.ok(cards.getOrDefault(child.id, new ArrayList<>()));
    }

    /**
     * classId (0: all) -> LinkmanDataBean: the classes of the caller's children, each with
     * the caller's children in it and the teachers who teach it.
     */
    private Object classContacts(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        int classId = request.intParam("classId", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (SchoolClass schoolClass : data.classesOf(caller)) {
            if (classId != 0 && classId != schoolClass.id) continue;
            List<Map<String, Object>> babies = new ArrayList<>();
            for (Child child : data.childrenOf(caller)) {
                if (child.classId == schoolClass.id) babies.add(Map.of("babyId", child.id, "babyName", child.name, "classId", child.classId));
            }
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (Account teacher : data.accounts.values()) {
                if (teacher.isTeacher() && teacher.classIds.contains(schoolClass.id)) {
                    teachers.add(Map.of("userId", teacher.userId, "nickName", teacher.name, "mobilePhone", teacher.phone, "classId", schoolClass.id));
                }
            }
            found.add(Map.of("classId", schoolClass.id, "className", schoolClass.name, "kindergartenId", schoolClass.schoolId,
                    "babyList", babies, "teacherList", teachers));
        }
        return SchoolServer.ok(found);
    }

    /** stuId -> ParentMyNumberData: how many school cards the child has and how many face photos its family has. */
    private Object cardAndFaceCounts(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Child child = ownChild(data, caller, request.param("stuId", ""));
        if (child == null) return SchoolServer.code(500, "学生不存在", null);
        int photoNum = 0;
        for (Relation relation : relations) {
            if (relation.stuId == child.id && !relation.photoUrl.isEmpty()) photoNum++;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("attendanceNum", cards.getOrDefault(child.id, new ArrayList<>()).size());
        answer.put("photoNum", photoNum);
        return SchoolServer.okCode(answer);
    }

    /** empId -> one teacher of the caller's children's classes. */
    private Object teacherDetail(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Account teacher;
        try {
            teacher = data.accounts.get(Integer.parseInt(request.param("empId", "")));
        } catch (NumberFormatException e) {
            teacher = null;
        }
        if (teacher == null || !teacher.isTeacher()) return SchoolServer.status(500, "老师不存在", null);
        StringBuilder classNames = new StringBuilder();
        for (int classId : teacher.classIds) {
            if (classNames.length() > 0) classNames.append("、");
            classNames.append(data.classes.get(classId).name);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("empId", teacher.userId);
        item.put("empName", teacher.name);
        item.put("mobilePhone", teacher.phone);
        item.put("sex", "1");
        item.put("className", classNames.toString());
        item.put("classId", teacher.classIds.isEmpty() ? "" : String.valueOf(teacher.classIds.get(0)));
        return SchoolServer.ok(item);
    }
}
