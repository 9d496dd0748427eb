/*
 * Part of the stand-in for the app's school servers: the public module's school circle (posts of a school with
 * pictures, comments, likes of posts and of comments; type 1 the school circle, 2 experience sharing) and the
 * semester evaluation (a class's evaluation table of categories and items, the ratings a teacher saves per child,
 * and a child's evaluated tables for the parent), a comment with its post (the opinion monitoring's) and the
 * staff archive (its parts 0 to 6, each sent for approval: status 1 waiting). Paths, fields and envelopes are
 * those of SchoolApiService (ApiClient, openapi.school-app.example).
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CircleEndpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;

    /** The instance the running server registered (tests look at its records). */
    public static CircleEndpoints current;

    /** A school-circle post; likes and comments are kept on it. */
    public static final class Post {
        public final int id;
        public final int type;
        public final int author;
        public final String content;
        public final String createTime;
        public final List<String> pictures = new ArrayList<>();
        public final List<Map<String, Object>> likes = new ArrayList<>();
        public final List<Map<String, Object>> comments = new ArrayList<>();

        Post(int id, int type, int author, String content, String createTime) {
            this.id = id;
            this.type = type;
            this.author = author;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** An evaluation item's saved entry for one child: rating (stars) and description JSON. */
    public static final class Rating {
        public final int id;
        public final int itemId;
        public final int stuId;
        public int rating;
        public String description;

        Rating(int id, int itemId, int stuId) {
            this.id = id;
            this.itemId = itemId;
            this.stuId = stuId;
        }
    }

    public static final int TABLE_ID = 801;
    /** The table's categories (first level) and their items (second level): id, name. */
    static final Object[][] CATEGORIES = {
            {80, "健康", new Object[][]{{8011, "身体发育"}, {8012, "生活习惯"}}},
            {81, "语言", new Object[][]{{8021, "倾听与表达"}}},
    };

    public final List<Post> posts = new ArrayList<>();
    public final List<Rating> ratings = new ArrayList<>();
    /**
     * Each user's archive parts by part id: the fields last sent, with status 1 (waiting for approval); teacher
     * 3001's part 0 starts with the school's basic information (基础信息).
     */
    public final Map<Integer, Map<Integer, JsonObject>> archives = new LinkedHashMap<>();
    private int nextId = 7100;
    private SchoolData data;

    @Override
    public void register(SchoolServer s) {
        current = this;
        data = s.data;
        posts.add(new Post(7001, 1, SchoolData.TEACHER_ID, "新学期开学典礼", "2026-09-01 09:00:00"));
        posts.get(0).pictures.add(s.picture("https://" + OPEN_API + "/files/circle/7001.jpg"));
        posts.add(new Post(7002, 1, SchoolData.TEACHER_ID, "秋游去植物园", "2026-10-12 15:30:00"));
        posts.add(new Post(7003, 2, SchoolData.TEACHER_ID, "区角活动的经验", "2026-11-02 10:00:00"));
        // 王芳's post and her comment on it, which the opinion monitoring (SalaryAndMonitoringEndpoints) intercepted.
        posts.add(new Post(7004, 1, SchoolData.PARENT_ID, "家长投诉食堂", "2026-12-12 19:00:00"));
        posts.get(3).comments.add(new LinkedHashMap<>(Map.of("commentId", 7005, "circlesId", 7004, "content", "怀疑食物中毒",
                "createPeople", SchoolData.PARENT_ID, "loginName", nameOf(SchoolData.PARENT_ID), "createTime", "2026-12-13 12:10:00",
                "likedBy", new ArrayList<Integer>())));
        JsonObject basis = new JsonObject();
        basis.addProperty("partId", 0);
        basis.addProperty("userId", SchoolData.TEACHER_ID);
        basis.addProperty("emplNo", "T" + SchoolData.TEACHER_ID);
        basis.addProperty("emplName", nameOf(SchoolData.TEACHER_ID));
        basis.addProperty("stateCode", "1");
        basis.addProperty("entryTime", "2020-08-20");
        basis.addProperty("officialTime", "2021-02-20");
        basis.addProperty("empBz", "0");
        archives.computeIfAbsent(SchoolData.TEACHER_ID, id -> new LinkedHashMap<>()).put(0, basis);
        s.handle(OPEN_API, "POST", "/api/yey/circles/showMyCircles", s.signedIn(r -> pageOf(mine(r), r)));
        s.handle(OPEN_API, "GET", "/api/yey/circles/integrated/show", s.signedIn(r -> pageOf(ofType(r.intParam("type", 0)), r)));
        s.handle(OPEN_API, "POST", "/api/yey/circles/showCirclesById", s.signedIn(this::oneAsList));
        s.handle(OPEN_API, "GET", "/api/yey/circles/showTeacherIntegratedCirclesById", s.signedIn(this::details));
        s.handle(OPEN_API, "POST", "/api/yey/circles/add", s.signedIn(this::addPost));
        s.handle(OPEN_API, "POST", "/api/yey/circles/delete", s.signedIn(this::deletePost));
        s.handle(OPEN_API, "POST", "/api/yey/awesome/add", s.signedIn(this::like));
        s.handle(OPEN_API, "POST", "/api/yey/awesome/cancel", s.signedIn(this::unlike));
        s.handle(OPEN_API, "POST", "/api/yey/awesome/show", s.signedIn(r -> rowsOf(post(r) == null ? List.of() : post(r).likes, r)));
        s.handle(OPEN_API, "POST", "/api/yey/comment/add", s.signedIn(this::comment));
        s.handle(OPEN_API, "POST", "/api/yey/comment/show", s.signedIn(r -> rowsOf(post(r) == null ? List.of() : commentsFor(post(r), r), r)));
        s.handle(OPEN_API, "GET", "/api/user/park/circles/queryCommentInfo", s.signedIn(this::commentInfo));
        s.handle(OPEN_API, "POST", "/api/yey/commentlike/add", s.signedIn(r -> likeComment(r, true)));
        s.handle(OPEN_API, "POST", "/api/yey/commentlike/cancel", s.signedIn(r -> likeComment(r, false)));
        s.handle(OPEN_API, "GET", "/opinion/evaluate/appEvaluationList", s.signedIn(this::tables));
        s.handle(OPEN_API, "GET", "/opinion/evaluate/selectStuInfo", s.signedIn(this::pupils));
        s.handle(OPEN_API, "POST", "/opinion/evaluate/evaluateSave", s.signedIn(this::save));
        s.handle(OPEN_API, "GET", "/opinion/evaluate/transformation2", s.signedIn(this::childTables));
        s.handle(OPEN_API, "GET", "/api/user/park/emp/approveStatus", s.signedIn(this::packs));
        s.handle(OPEN_API, "GET", "/api/user/park/emp/partInfo/{partId}", s.signedIn(this::part));
        s.handle(OPEN_API, "POST", "/api/user/park/emp/approve2", s.signedIn(this::submitPart));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private String nameOf(int userId) {
        Account account = data.accounts.get(userId);
        return account == null ? "" : account.name;
    }

    // 微校圈

    private List<Post> mine(Request r) {
        int type = r.intParam("type", 0);
        List<Post> rows = new ArrayList<>();
        for (Post p : ofType(type)) if (p.author == data.caller(r).userId) rows.add(p);
        return rows;
    }

    /** Newest first. */
    private List<Post> ofType(int type) {
        List<Post> rows = new ArrayList<>();
        for (Post p : posts) if (p.type == type) rows.add(0, p);
        return rows;
    }

    private Post post(Request r) {
        int id = r.intParam("circlesId", 0);
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    private Object pageOf(List<Post> rows, Request r) {
        Account caller = data.caller(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post p : rows) list.add(row(p, caller));
        return SchoolServer.okPage(list, r.intParam("pageNum", 1), 10);
    }

    private Object rowsOf(List<Map<String, Object>> rows, Request r) {
        return SchoolServer.okPage(rows, r.intParam("pageNum", 1), 10);
    }

    private Map<String, Object> row(Post p, Account caller) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("circlesId", p.id);
        row.put("type", p.type);
        row.put("createPepole", p.author);
        row.put("loginName", nameOf(p.author));
        row.put("content", p.content);
        // The list shows the summary: the text's first 100 characters.
        row.put("summary", p.content.substring(0, Math.min(100, p.content.length())));
        row.put("createTime", p.createTime);
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (int i = 0; i < p.pictures.size(); i++) {
            pictures.add(Map.of("pictureId", p.id * 10 + i, "circlesId", p.id, "picUrl", p.pictures.get(i)));
        }
        row.put("pictureList", pictures);
        row.put("commentList", commentsFor(p, caller));
        row.put("commentNum", p.comments.size());
        row.put("awesomeList", p.likes);
        row.put("circlesLike", p.likes.size());
        for (Map<String, Object> like : p.likes) {
            if ((int) like.get("createPeople") == caller.userId) row.put("myAwesome", like);
        }
        // No like of the caller: status 1 is "not liked" to the list's like button.
        row.putIfAbsent("myAwesome", Map.of("status", 1, "circlesId", p.id));
        return row;
    }

    private List<Map<String, Object>> commentsFor(Post p, Request r) {
        return commentsFor(p, data.caller(r));
    }

    /** The comments with the caller's like of each (myCommentLike) and the like count. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> commentsFor(Post p, Account caller) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : p.comments) {
            Map<String, Object> row = new LinkedHashMap<>(c);
            List<Integer> likedBy = (List<Integer>) c.get("likedBy");
            row.remove("likedBy");
            row.put("commentLike", likedBy.size());
            if (likedBy.contains(caller.userId)) {
                row.put("myCommentLike", Map.of("commentId", c.get("commentId"), "createPeople", caller.userId, "status", 0));
            }
            rows.add(row);
        }
        return rows;
    }

    private Object oneAsList(Request r) {
        Post p = post(r);
        List<Post> rows = p == null ? List.of() : List.of(p);
        return pageOf(rows, r);
    }

    private Object details(Request r) {
        Post p = post(r);
        if (p == null) return SchoolServer.status(500, "帖子不存在", null);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("content", p.content);
        d.put("createTime", p.createTime);
        d.put("loginName", nameOf(p.author));
        d.put("userId", p.author);
        d.put("imageUrl", p.pictures);
        d.put("num", p.likes.size());
        return SchoolServer.ok(d);
    }

    /** content, userClass (JSON list of classes), type, then the uploaded fileNames and urls repeated. */
    private Object addPost(Request r) {
        String content = r.param("content", "").trim();
        if (content.isEmpty()) return SchoolServer.status(500, "请填写内容", null);
        Post p = new Post(nextId++, r.intParam("type", 0), data.caller(r).userId, content, now());
        p.pictures.addAll(formValues(r, "urls"));
        posts.add(p);
        return SchoolServer.ok(p.id);
    }

    /** Only the author deletes a post. */
    private Object deletePost(Request r) {
        Post p = post(r);
        if (p == null) return SchoolServer.status(500, "帖子不存在", null);
        if (p.author != data.caller(r).userId) return SchoolServer.status(500, "只能删除自己的帖子", null);
        posts.remove(p);
        return SchoolServer.ok(null);
    }

    private Object like(Request r) {
        Post p = post(r);
        if (p == null) return SchoolServer.status(500, "帖子不存在", null);
        Account caller = data.caller(r);
        for (Map<String, Object> like : p.likes) {
            if ((int) like.get("createPeople") == caller.userId) return SchoolServer.status(500, "已点赞", null);
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("awesomeId", nextId++);
        like.put("circlesId", p.id);
        like.put("createPeople", caller.userId);
        like.put("loginName", caller.name);
        like.put("status", 0);
        like.put("createTime", now());
        p.likes.add(like);
        return SchoolServer.ok(null);
    }

    private Object unlike(Request r) {
        Post p = post(r);
        int awesomeId = r.intParam("awesomeId", 0);
        if (p == null || !p.likes.removeIf(l -> (int) l.get("awesomeId") == awesomeId
                && (int) l.get("createPeople") == data.caller(r).userId)) {
            return SchoolServer.status(500, "未点赞", null);
        }
        return SchoolServer.ok(null);
    }

    private Object comment(Request r) {
        Post p = post(r);
        String content = r.param("content", "").trim();
        if (p == null) return SchoolServer.status(500, "帖子不存在", null);
        if (content.isEmpty()) return SchoolServer.status(500, "请输入内容", null);
        Account caller = data.caller(r);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("commentId", nextId++);
        c.put("circlesId", p.id);
        c.put("content", content);
        c.put("createPeople", caller.userId);
        c.put("loginName", caller.name);
        c.put("createTime", now());
        c.put("likedBy", new ArrayList<Integer>());
        p.comments.add(c);
        return SchoolServer.ok(null);
    }

    /** id (a comment) -> CircleCommenteDetailsBean: the post it is on and the comment. */
    private Object commentInfo(Request r) {
        int commentId = r.intParam("id", 0);
        for (Post p : posts) {
            for (Map<String, Object> c : p.comments) {
                if ((int) c.get("commentId") != commentId) continue;
                Map<String, Object> circles = new LinkedHashMap<>();
                circles.put("circlesId", p.id);
                circles.put("content", p.content);
                circles.put("createTime", p.createTime);
                circles.put("headPic", "");
                circles.put("imageUrl", p.pictures);
                circles.put("loginName", nameOf(p.author));
                circles.put("num", p.likes.size());
                circles.put("userId", p.author);
                Map<String, Object> comment = new LinkedHashMap<>();
                comment.put("circlesId", p.id);
                comment.put("content", c.get("content"));
                comment.put("createTime", c.get("createTime"));
                comment.put("headPic", "");
                comment.put("loginName", c.get("loginName"));
                comment.put("userId", c.get("createPeople"));
                return SchoolServer.ok(Map.of("circles", circles, "comment", comment));
            }
        }
        return SchoolServer.status(500, "评论不存在", null);
    }

    @SuppressWarnings("unchecked")
    private Object likeComment(Request r, boolean add) {
        int commentId = r.intParam("commentId", 0);
        int user = data.caller(r).userId;
        for (Post p : posts) {
            for (Map<String, Object> c : p.comments) {
                if ((int) c.get("commentId") != commentId) continue;
                List<Integer> likedBy = (List<Integer>) c.get("likedBy");
                if (add == likedBy.contains(user)) return SchoolServer.status(500, add ? "已点赞" : "未点赞", null);
                if (add) likedBy.add(user); else likedBy.remove((Integer) user);
                return SchoolServer.ok(null);
            }
        }
        return SchoolServer.status(500, "评论不存在", null);
    }

    /** Every value of a form field sent more than once (Retrofit's List @Field). */
    private static List<String> formValues(Request r, String name) {
        List<String> values = new ArrayList<>();
        if (r.body == null) return values;
        for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    // 学期评价

    private List<Child> pupilsOf(int classId) {
        List<Child> rows = new ArrayList<>();
        for (Child c : data.children.values()) if (c.classId == classId) rows.add(c);
        return rows;
    }

    private List<Integer> itemIds() {
        List<Integer> ids = new ArrayList<>();
        for (Object[] category : CATEGORIES) for (Object[] item : (Object[][]) category[2]) ids.add((Integer) item[0]);
        return ids;
    }

    private Rating rating(int itemId, int stuId) {
        for (Rating r : ratings) if (r.itemId == itemId && r.stuId == stuId) return r;
        return null;
    }

    /** The table of each of the caller's classes: state 0 all children rated on every item, 1 some, 2 none. */
    private Object tables(Request r) {
        List<Map<String, Object>> tables = new ArrayList<>();
        for (int classId : data.caller(r).classIds) {
            List<Child> pupils = pupilsOf(classId);
            int done = 0, rated = 0;
            for (Child c : pupils) {
                int items = 0;
                for (int itemId : itemIds()) if (rating(itemId, c.id) != null) items++;
                if (items == itemIds().size()) done++;
                rated += items;
            }
            Map<String, Object> t = table(classId);
            t.put("state", done == pupils.size() ? 0 : rated > 0 ? 1 : 2);
            t.put("marking", String.valueOf(done));
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Object[] category : CATEGORIES) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Object[] item : (Object[][]) category[2]) {
                    List<Map<String, Object>> entries = new ArrayList<>();
                    for (Rating saved : ratings) {
                        if (saved.itemId != (int) item[0]) continue;
                        Map<String, Object> e = new LinkedHashMap<>();
                        e.put("id", saved.id);
                        e.put("stuId", saved.stuId);
                        e.put("typeId", saved.itemId);
                        e.put("titleId", TABLE_ID);
                        e.put("rating", saved.rating);
                        e.put("description", saved.description);
                        entries.add(e);
                    }
                    items.add(Map.of("id", item[0], "titleId", TABLE_ID, "oneLevel", category[1], "secondLevel", item[1],
                            "isSynthesize", 0, "list", entries));
                }
                categories.add(Map.of("id", category[0], "titleId", TABLE_ID, "oneLevel", category[1], "list2", items));
            }
            t.put("list", categories);
            tables.add(t);
        }
        return SchoolServer.ok(tables);
    }

    private Map<String, Object> table(int classId) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", TABLE_ID);
        t.put("tableName", "2026学年第一学期发展评价");
        t.put("classId", classId);
        t.put("className", data.classes.get(classId).name);
        t.put("schoolYear", "2026");
        t.put("semester", 0);
        t.put("count", 3);
        t.put("evaluationMethod", 0);
        t.put("appraiser", "李明");
        t.put("show", 1);
        return t;
    }

    private Object pupils(Request r) {
        int classId = r.intParam("classId", 0);
        if (!data.caller(r).classIds.contains(classId)) return SchoolServer.status(500, "班级不存在", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Child c : pupilsOf(classId)) {
            rows.add(Map.of("id", c.id, "stuName", c.name, "classId", classId, "className", data.classes.get(classId).name));
        }
        return SchoolServer.ok(Map.of("status", 200, "data", rows));
    }

    /** list: the JSON array of SaveEvaluatePost; entries of state 1 (nothing entered) are not kept. */
    private Object save(Request r) {
        Account caller = data.caller(r);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : SchoolServer.GSON.fromJson(r.param("list", "[]"), JsonElement.class).getAsJsonArray()) {
            JsonObject post = e.getAsJsonObject();
            Child child = data.children.get(post.get("stuId").getAsInt());
            if (child == null || !caller.classIds.contains(child.classId)) return SchoolServer.status(500, "学生不存在", null);
            if (!itemIds().contains(post.get("typeId").getAsInt())) return SchoolServer.status(500, "评价项不存在", null);
            posts.add(post);
        }
        for (JsonObject post : posts) {
            if (post.has("state") && post.get("state").getAsInt() == 1) continue;
            int itemId = post.get("typeId").getAsInt(), stuId = post.get("stuId").getAsInt();
            Rating saved = rating(itemId, stuId);
            if (saved == null) ratings.add(saved = new Rating(nextId++, itemId, stuId));
            saved.rating = post.has("rating") ? post.get("rating").getAsInt() : 0;
            saved.description = post.has("description") && !post.get("description").isJsonNull()
                    ? post.get("description").getAsString() : null;
        }
        return SchoolServer.ok(null);
    }

    /** A child's tables that hold a rating of the child (the parent's list). */
    private Object childTables(Request r) {
        Child child = data.children.get(r.intParam("stuId", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (child != null) {
            for (Rating saved : ratings) {
                if (saved.stuId != child.id) continue;
                Map<String, Object> t = table(child.classId);
                t.put("stuId", child.id);
                t.put("childName", child.name);
                rows.add(t);
                break;
            }
        }
        return SchoolServer.ok(Map.of("status", 200, "data", rows));
    }

    // 校内档案

    private Map<Integer, JsonObject> archiveOf(Request r) {
        return archives.computeIfAbsent(data.caller(r).userId, id -> new LinkedHashMap<>());
    }

    /** pack1 to pack6: the status of parts 1 to 6 (0 not sent). */
    private Object packs(Request r) {
        Map<String, Object> packs = new LinkedHashMap<>();
        for (int part = 1; part <= 6; part++) {
            JsonObject sent = archiveOf(r).get(part);
            packs.put("pack" + part, sent != null ? sent.get("status").getAsInt() : 0);
        }
        return SchoolServer.ok(packs);
    }

    private Object part(Request r) {
        int partId = Integer.parseInt(r.pathParams.get("partId"));
        JsonObject sent = archiveOf(r).get(partId);
        if (sent != null) return SchoolServer.ok(sent);
        JsonObject empty = new JsonObject();
        empty.addProperty("partId", partId);
        empty.addProperty("userId", data.caller(r).userId);
        return SchoolServer.ok(empty);
    }

    /** employee: the part's fields as JSON, over those the part held; the teaching part needs its subject. */
    private Object submitPart(Request r) {
        JsonObject employee = SchoolServer.GSON.fromJson(r.param("employee", "{}"), JsonObject.class);
        int partId = employee.has("partId") ? employee.get("partId").getAsInt() : -1;
        if (partId < 0 || partId > 6) return SchoolServer.status(500, "资料类型错误", null);
        if (partId == 3 && (!employee.has("teachingSubject") || employee.get("teachingSubject").getAsString().isBlank())) {
            return SchoolServer.status(500, "请填写任教学科", null);
        }
        JsonObject held = archiveOf(r).get(partId);
        if (held != null) {
            for (Map.Entry<String, JsonElement> field : held.entrySet()) if (!employee.has(field.getKey())) employee.add(field.getKey(), field.getValue());
        }
        employee.addProperty("id", partId + 1);
        employee.addProperty("status", 1);
        archiveOf(r).put(partId, employee);
        return SchoolServer.ok(null);
    }
}
