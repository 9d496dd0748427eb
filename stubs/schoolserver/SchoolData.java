/*
 * Part of the stand-in for the app's school servers: the data it holds in memory, starting from a
 * small seed (a school, a class, a teacher, a parent and two children). Parts keep their own
 * records in their Endpoints classes and read these shared ones.
 */
package schoolserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SchoolData {

    public static final String TEACHER_ROLE = "teacher";
    public static final String PARENT_ROLE = "parent";

    public static final class School {
        public final int id;
        public final String name;
        public final String schoolNo;
        public final int companyId;
        public final String companyName;

        School(int id, String name, String schoolNo, int companyId, String companyName) {
            this.id = id;
            this.name = name;
            this.schoolNo = schoolNo;
            this.companyId = companyId;
            this.companyName = companyName;
        }
    }

    public static final class SchoolClass {
        public final int id;
        public final int schoolId;
        public final String name;

        SchoolClass(int id, int schoolId, String name) {
            this.id = id;
            this.schoolId = schoolId;
            this.name = name;
        }
    }

    public static final class Account {
        public final int userId;
        public final String phone;
        public String password;
        public final String name;
        public final String role;
        /** For a teacher: the classes taught. */
        public final List<Integer> classIds = new ArrayList<>();
        /** A password login of this account asks for the second check (status 3008) first. */
        public boolean dualCheck;

        Account(int userId, String phone, String password, String name, String role) {
            this.userId = userId;
            this.phone = phone;
            this.password = password;
            this.name = name;
            this.role = role;
        }

        public boolean isTeacher() {
            return TEACHER_ROLE.equals(role);
        }
    }

    public static final class Child {
        public final int id;
        /** The name, sex, birthday, photo and card as the parent last saved them (FamilyAccountEndpoints' updateStuInfo). */
        public String name;
        /** 1 boy, 0 girl. */
        public int sex;
        public String birthday;
        public String photoPath = "";
        public int credentialsType = 2;
        public String credentialsNo = "";
        public final int classId;
        public final int parentUserId;
        public final String relation;

        Child(int id, String name, int sex, String birthday, int classId, int parentUserId, String relation) {
            this.id = id;
            this.name = name;
            this.sex = sex;
            this.birthday = birthday;
            this.classId = classId;
            this.parentUserId = parentUserId;
            this.relation = relation;
        }
    }

    public static final class AppVersion {
        public final int id;
        public final int type;
        public final String edition;
        public final String updateDesc;
        /** 1: the update can't be put off. */
        public final int isUpdate;
        public final byte[] file;

        AppVersion(int id, int type, String edition, String updateDesc, int isUpdate, byte[] file) {
            this.id = id;
            this.type = type;
            this.edition = edition;
            this.updateDesc = updateDesc;
            this.isUpdate = isUpdate;
            this.file = file;
        }
    }

    public final Map<Integer, School> schools = new LinkedHashMap<>();
    public final Map<Integer, SchoolClass> classes = new LinkedHashMap<>();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<Integer, Child> children = new LinkedHashMap<>();
    /** Versions of the app by platform type, the newest last. */
    public final List<AppVersion> versions = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Passwords changed through the app (forgotten, changed, set), as it sends them (md5 hex), by user. */
    private final Map<Integer, String> passwordHashes = new HashMap<>();
    /** A user's profile as last saved (updateUserInfo: headPic, userSignature, sex, mobilePhone, loginName), by user id. */
    public final Map<Integer, Map<String, String>> profiles = new LinkedHashMap<>();
    /** The children's family members (FamilyAccountEndpoints' relations): an account bound there is that child's parent too. */
    public List<FamilyAccountEndpoints.Relation> relations = new ArrayList<>();
    /** WeChat id (thdId) -> the user it is bound to. */
    public final Map<String, Integer> wechatBindings = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static final int SCHOOL_ID = 1001;
    public static final int CLASS_ID = 2001;
    public static final int TEACHER_ID = 3001;
    public static final int PARENT_ID = 4001;

    SchoolData() {
        schools.put(SCHOOL_ID, new School(SCHOOL_ID, "阳光幼儿园", "S1001", 1, "阳光教育"));
        classes.put(CLASS_ID, new SchoolClass(CLASS_ID, SCHOOL_ID, "向日葵班"));
        Account teacher = new Account(TEACHER_ID, "13800000001", "teacher123", "李明", TEACHER_ROLE);
        teacher.classIds.add(CLASS_ID);
        accounts.put(TEACHER_ID, teacher);
        accounts.put(PARENT_ID, new Account(PARENT_ID, "13900000002", "parent123", "王芳", PARENT_ROLE));
        children.put(5001, new Child(5001, "王小雨", 1, "2020-03-15", CLASS_ID, PARENT_ID, "妈妈"));
        children.put(5002, new Child(5002, "王小乐", 0, "2021-07-02", CLASS_ID, PARENT_ID, "妈妈"));
        versions.add(new AppVersion(1, 2001, "1.0.0", "首个版本", 0,
                "xbkz 1.0.0 update package".getBytes(StandardCharsets.UTF_8)));
    }

    public Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone.equals(phone)) return account;
        }
        return null;
    }

    /** A new token standing for the account until the server stops. */
    public String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.userId);
        return token;
    }

    /** The account a token stands for, or null. */
    public Account accountByToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        return userId == null ? null : accounts.get(userId);
    }

    /** The account the request's token header stands for, or null. */
    public Account caller(Request request) {
        String token = request.header("token");
        if (token == null && request.header("authorization") != null) {
            token = request.header("authorization").replaceFirst("^Bearer ", "");
        }
        return accountByToken(token);
    }

    /** "Sends" a new six-digit code to the phone: it is kept here and printed, as an SMS gateway would deliver it. */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[schoolserver] SMS to " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public boolean checkSmsCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    public void useSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    /** The account's password as the app sends it (md5 hex): the one last set, else the seed's. */
    public String passwordHash(Account account) {
        return passwordHashes.getOrDefault(account.userId, md5(account.password));
    }

    /** Whether the account has a password: the seed's, or one set through the app. */
    public boolean hasPassword(Account account) {
        return !account.password.isEmpty() || passwordHashes.containsKey(account.userId);
    }

    public void setPasswordHash(Account account, String hash) {
        passwordHashes.put(account.userId, hash.toLowerCase());
    }

    /** Binds the WeChat id to the account (its earlier binding goes); false if another account holds it. */
    public boolean bindWechat(Account account, String thdId) {
        Integer bound = wechatBindings.get(thdId);
        if (bound != null && bound != account.userId) {
            return false;
        }
        wechatBindings.values().removeIf(userId -> userId == account.userId);
        wechatBindings.put(thdId, account.userId);
        return true;
    }

    /** The password as the app sends it: md5, hex. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The schools an account belongs to: a teacher's classes' schools, a parent's children's schools. */
    public List<School> schoolsOf(Account account) {
        List<School> list = new ArrayList<>();
        for (SchoolClass schoolClass : classesOf(account)) {
            School school = schools.get(schoolClass.schoolId);
            if (!list.contains(school)) list.add(school);
        }
        return list;
    }

    public List<SchoolClass> classesOf(Account account) {
        List<SchoolClass> list = new ArrayList<>();
        if (account.isTeacher()) {
            for (int classId : account.classIds) list.add(classes.get(classId));
        } else {
            for (Child child : childrenOf(account)) {
                SchoolClass schoolClass = classes.get(child.classId);
                if (!list.contains(schoolClass)) list.add(schoolClass);
            }
        }
        return list;
    }

    public List<Child> childrenOf(Account parent) {
        List<Child> list = new ArrayList<>();
        for (Child child : children.values()) {
            if (isParentOf(parent, child)) list.add(child);
        }
        return list;
    }

    /** Whether the account is the child's parent: the one it was registered under, or one bound to it in FamilyAccountEndpoints' relations. */
    public boolean isParentOf(Account account, Child child) {
        if (child.parentUserId == account.userId) return true;
        for (FamilyAccountEndpoints.Relation relation : relations) {
            if (relation.stuId == child.id && relation.bindingUser == account.userId) return true;
        }
        return false;
    }

    /** The newest version of the app for the platform type, or null. */
    public AppVersion newestVersion(int type) {
        AppVersion newest = null;
        for (AppVersion version : versions) {
            if (version.type == type) newest = version;
        }
        return newest;
    }

    /** Publishes a newer version of the app (its file is served for download). */
    public AppVersion publishVersion(int type, String edition, String updateDesc, int isUpdate, byte[] file) {
        AppVersion version = new AppVersion(versions.size() + 1, type, edition, updateDesc, isUpdate, file);
        versions.add(version);
        return version;
    }
}
