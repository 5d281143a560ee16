// Stand-in, not the original: see the class comment below for what it replaces.
package com.jalrono.parent.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the parents' app backend, which can't be had. It serves, under /v1 on 127.0.0.1,
 * every endpoint the app calls (in the shapes its beans read) and what the asset web
 * pages fetch, and computes each reply from the request and its own state: logins are checked
 * against the seeded users, tokens are issued, required and revoked, SMS codes are made per
 * request and printed to System.out (the stand-in for the SMS gateway), and the current child and
 * campus, nickname, mobile, password, avatar and submitted answers change when the app changes
 * them. Seed data: seed.json beside this class; its "day" values are offsets from the start-up
 * date.
 *
 * Conventions: errors are {"message", "status_code"} with the HTTP status; a login whose mobile
 * is not yet validated gets 300; paged lists take "page" (page size 10, /index/information also
 * "per_page") and reply {"data": [...]}. Images and web pages (files/, page/) need no token.
 *
 * Endpoints of the asset pages (token required; questions are ExamQuestionInfo objects under
 * "data"): exam.html GET homework/{exam_student_id} (answers hidden) and POST
 * homework/{exam_student_id}/submit; exam_report.html GET homework/{exam_student_id}/report;
 * exercise.html POST exercise/ (form subject_id, knowledge_id[n]; reply adds "exercise_id") and
 * POST exercise/submit. Submits are JSON {"exam_student_id"|"exercise_id": n, "time": hours,
 * "answers": [{"question_small_id": n, "answer": "A"}]}.
 *
 * Start alone: java -cp gson.jar:CLASSES com.jalrono.parent.stubserver.StubServer [port]
 */
public class StubServer {

    static final int PAGE_SIZE = 10;
    static final String TOKEN_TYPE = "Bearer";
    static final String[] COURSE_STATUS = {"待排", "待上", "上课中", "已上", "取消", "已锁定"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final LocalDate today = LocalDate.now();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private Seed seed;

    private final Map<String, Integer> tokens = new HashMap<>();      // access_token -> user_id
    private final Map<String, String> pendingCodes = new HashMap<>(); // mobile -> unused code
    private final Map<String, String> inbox = new HashMap<>();        // mobile -> last code sent
    private final Map<String, Raw> files = new HashMap<>();           // uploaded avatars by name
    private final Set<Integer> exercises = new HashSet<>();
    private int sequence = 1000;

    // ---------------------------------------------------------------- lifecycle

    private StubServer(int port) throws IOException {
        seed = loadSeed();
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/v1", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    private Seed loadSeed() throws IOException {
        Seed loaded;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            loaded = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        for (UserRec u : loaded.users) {
            u.current_student_id = u.students[0];
            u.current_campus_id = u.campus_id;
        }
        return loaded;
    }

    /** Puts the seeded state back and forgets tokens, codes, uploads and exercises. */
    public synchronized void reset() {
        try {
            seed = loadSeed();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        pendingCodes.clear();
        inbox.clear();
        files.clear();
        exercises.clear();
    }

    /** Starts a server on the port (0 = a free one), bound to 127.0.0.1. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's system property jalrono.api.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Releases a new app version (the operator's side): later update checks answer it. */
    public synchronized void publishVersion(int code) {
        seed.latest_version = code;
    }

    /** The last SMS code sent to this mobile (whether used or not), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return inbox.get(mobile);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // auth
        route("POST", "/auth/login", false, r -> {
            UserRec u = userByMobile(r.p("user_login_name"));
            if (u == null || !u.password.equals(r.p("password"))) throw fail(422, "账号或密码错误");
            if (u.mobile_validate != 1) throw fail(300, "请先验证手机号并设置新密码");
            return loginResult(u);
        });
        route("POST", "/auth/submit-mobile-validate", false, r -> {
            UserRec u = userByMobile(r.p("user_login_name"));
            if (u == null) throw fail(422, "账号不存在");
            useCode(r.p("user_mobile"), r.p("sms_code"));
            u.bind_mobile = r.p("user_mobile");
            u.password = r.p("password");
            u.mobile_validate = 1;
            return loginResult(u);
        });
        route("POST", "/auth/forget-password-code", false, r -> {
            if (userByMobile(r.p("user_mobile")) == null) throw fail(422, "该手机号未注册");
            return sendCode(r.p("user_mobile"));
        });
        route("POST", "/auth/forget-password", false, r -> {
            useCode(r.p("user_mobile"), r.p("verify_code"));
            userByMobile(r.p("user_mobile")).password = r.p("password");
            return m("message", "密码修改成功");
        });
        route("POST", "/auth/refresh", true, r -> {
            tokens.remove(r.token);
            return issueToken(r.user);
        });
        route("POST", "/auth/logout", true, r -> {
            tokens.remove(r.token);
            return m("message", "退出成功");
        });
        // parent user
        route("GET", "/user", true, r -> list(userJson(r.user)));
        route("POST", "/user/edit-user-head", true, r -> {
            Part part = r.parts().get("user_head");
            if (part == null || part.bytes.length == 0) throw fail(422, "请选择头像");
            String name = "head_" + r.user.user_id + "_" + (++sequence) + ".jpg";
            files.put(name, new Raw(part.type == null ? "image/jpeg" : part.type, part.bytes));
            r.user.user_head = name;
            return m("message", "修改成功");
        });
        // The code goes to the account's own mobile, whatever the form says.
        route("POST", "/parent-user/get-code", true, r -> sendCode(r.user.bind_mobile));
        route("POST", "/parent-user/revise-password", true, r -> {
            useCode(r.user.bind_mobile, r.p("verify_code"));
            r.user.password = r.p("password");
            return m("message", "密码修改成功");
        });
        route("GET", "/parent-user/edit-mobile-code/([^/]*)", true, r -> {
            String mobile = r.matcher.group(1);
            if (!mobile.matches("1\\d{10}")) throw fail(422, "手机号格式错误");
            if (userByMobile(mobile) != null) throw fail(422, "该手机号已被使用");
            return sendCode(mobile);
        });
        route("PUT", "/parent-user/edit-mobile", true, r -> {
            useCode(r.p("mobile"), r.p("code"));
            r.user.bind_mobile = r.p("mobile");
            // The app logs out after this; the old tokens go too.
            tokens.values().removeIf(id -> id == r.user.user_id);
            return m("message", "修改成功");
        });
        route("PUT", "/parent-user/edit-nickname", true, r -> {
            r.user.nickname = r.p("nickname");
            return m("message", "修改成功");
        });
        route("GET", "/parent-user/child-list", true, this::childList);
        route("POST", "/parent-user/change-campus/([^/]+)", true, r -> {
            r.user.current_campus_id = campus(r.num(1)).campus_id;
            return m("message", "切换成功");
        });
        route("GET", "/parent-user/address-book-before", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Campus c : seed.campuses) rows.add(m("campus_id", c.campus_id, "campus_name", c.campus_name));
            return m("current_campus_id", r.user.current_campus_id, "campus", rows);
        });
        route("GET", "/parent-user/address-book/([^/]+)", true, r -> {
            Map<String, List<Object>> out = new LinkedHashMap<>();
            for (Contact k : campus(r.num(1)).contacts) {
                out.computeIfAbsent(k.group, g -> new ArrayList<>()).add(m("user_id", k.user_id,
                        "saas_full_name", k.saas_full_name, "role_id", k.role_id, "role_name", k.role_name,
                        "bind_mobile", k.bind_mobile, "contact_type", 1));
            }
            return out;
        });
        route("GET", "/parent-user/init", false, r -> m("app_upgrade", seed.latest_version));
        // child-scoped data
        route("POST", "/interactive/change-student/([^/]+)", true, r -> {
            int id = r.num(1);
            if (!contains(r.user.students, id)) throw fail(422, "该学生不是您的孩子");
            r.user.current_student_id = id;
            return m("message", "切换成功");
        });
        route("GET", "/interactive/course", true, this::course);
        route("GET", "/index/banner", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Banner b : seed.banners) rows.add(m("image", url(b.image)));
            return m("banner", rows);
        });
        route("GET", "/index/course-notify", true, this::courseNotify);
        route("GET", "/index/information", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Information i : newestFirst(seed.information, x -> x.day)) {
                rows.add(m("title", i.title, "image", url(i.image), "link", baseUrl() + "/page/news/" + i.information_id,
                        "created_at", dateTime(i.day, "10:00")));
            }
            return page(r, rows);
        });
        route("GET", "/index/message-count", true, r -> {
            int unread = 0;
            for (Message msg : seed.messages) if (msg.user_id == r.user.user_id && msg.is_read == 0) unread++;
            return m("message_count_unread", unread);
        });
        route("GET", "/message", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Message msg : newestFirst(seed.messages, x -> x.day * 10000 + minutes(x.time))) {
                if (msg.user_id == r.user.user_id) {
                    rows.add(m("message_title", msg.message_title, "message_content", msg.message_content,
                            "created_at", dateTime(msg.day, msg.time)));
                }
            }
            return page(r, rows);
        });
        route("GET", "/growth-trajectory/list", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Growth g : newestFirst(seed.growth, x -> x.day * 10000 + minutes(x.time))) {
                if (g.student_id == r.user.current_student_id) {
                    rows.add(m("created_at", dateTime(g.day, g.time), "message_content", g.message_content));
                }
            }
            return m("data", rows);
        });
        route("GET", "/growth-trajectory/growth-statistics", true, this::growthStatistics);
        route("GET", "/school-feedback/course-comment", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Course c : newestFirst(seed.courses, x -> x.day * 10000 + minutes(x.start))) {
                if (c.student_id != r.user.current_student_id || c.comment == null) continue;
                ClassRec k = classRec(c.class_id);
                rows.add(m("course_plan_name", k.class_name, "course_plan_item_order", c.order,
                        "saas_full_name", teacher(k.teacher_id).saas_full_name, "content", c.comment,
                        "created_at", dateTime(c.day, c.end)));
            }
            return page(r, rows);
        });
        route("GET", "/school-feedback/stage-feedback", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (StageFeedback f : newestFirst(seed.stage_feedback, x -> x.day)) {
                if (f.student_id == r.user.current_student_id) rows.add(stageFeedbackJson(f));
            }
            return page(r, rows);
        });
        route("GET", "/school-feedback/stage-feedback/([^/]+)", true, r -> {
            for (StageFeedback f : seed.stage_feedback) {
                if (f.stage_feedback_id == r.num(1) && contains(r.user.students, f.student_id)) {
                    return stageFeedbackJson(f);
                }
            }
            throw fail(404, "反馈不存在");
        });
        route("GET", "/school-work-report/exam-list", true, r -> examList(r, "exam", null, null));
        route("GET", "/school-work-report/exam-admission-list", true, r -> examList(r, "admission", null, null));
        route("GET", "/school-work-report/homework-list", true, r -> examList(r, "homework", null, null));
        route("GET", "/homework", true, r -> examList(r, "homework", LocalDate.parse(r.p("start_date")),
                LocalDate.parse(r.p("end_date"))));
        // settings
        route("GET", "/api/user/pub_feedback", true, r -> {
            System.out.println("[feedback] user " + r.user.user_id + ": " + r.p("content"));
            return m("message", "反馈成功");
        });
        route("GET", "/api/index/checkupdate", false, r -> m("data", m("rows", list(m(
                "code", String.valueOf(seed.latest_version), "message", "版本 1.0." + seed.latest_version,
                "download_url", baseUrl() + "/files/parent-" + seed.latest_version + ".apk")))));
        // web pages: exam.html, exam_report.html, exercise.html
        route("GET", "/homework/([^/]+)", true, r -> {
            ExamRec e = exam(r.user, r.num(1));
            return m("data", questionsJson(e.exam_student_id, e.questions, null, false));
        });
        route("POST", "/homework/([^/]+)/submit", true, r -> {
            ExamRec e = exam(r.user, r.num(1));
            e.answers = answers(r.json(), e.questions);
            return m("message", "提交成功");
        });
        route("GET", "/homework/([^/]+)/report", true, r -> {
            ExamRec e = exam(r.user, r.num(1));
            return m("data", questionsJson(e.exam_student_id, e.questions, e.answers, true));
        });
        route("POST", "/exercise/?", true, r -> {
            Set<Integer> wanted = new HashSet<>();
            for (Map.Entry<String, List<String>> p : r.params.entrySet()) {
                if (p.getKey().matches("knowledge_id\\[\\d*]")) wanted.add(Integer.parseInt(p.getValue().get(0)));
            }
            List<Integer> ids = new ArrayList<>();
            for (Question q : seed.questions) {
                if (q.subject_id == r.i("subject_id", 0) && (wanted.isEmpty() || wanted.contains(q.knowledge_id))) {
                    ids.add(q.question_id);
                }
            }
            int id = ++sequence;
            exercises.add(id);
            int[] questions = ids.stream().mapToInt(Integer::intValue).toArray();
            return m("exercise_id", id, "data", questionsJson(id, questions, null, false));
        });
        route("POST", "/exercise/submit", true, r -> {
            if (!exercises.contains(r.json().get("exercise_id").getAsInt())) throw fail(404, "练习不存在");
            return m("message", "提交成功");
        });
        // public files and pages
        route("GET", "/files/([^/]+)", false, r -> {
            String name = r.matcher.group(1);
            if (files.containsKey(name)) return files.get(name);
            if (!name.matches(".+\\.(png|jpg)")) throw fail(404, "文件不存在");
            return new Raw("image/png", placeholderPng(name.hashCode()));
        });
        route("GET", "/page/news/([^/]+)", false, r -> {
            for (Information i : seed.information) {
                if (i.information_id == r.num(1)) {
                    return html(i.title, "<p style=\"color:#888\">" + dateTime(i.day, "10:00") + "</p><p>"
                            + i.content + "</p>");
                }
            }
            throw fail(404, "资讯不存在");
        });
        route("GET", "/page/exam/([^/]+)", false, this::examPage);
    }

    // ---------------------------------------------------------------- account

    private Object sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(mobile, code);
        inbox.put(mobile, code);
        System.out.println("[SMS] to " + mobile + ": 您的验证码是 " + code);
        return m("message", "验证码发送成功");
    }

    /** A code is good once: it is dropped when it matches. */
    private void useCode(String mobile, String code) {
        String expected = pendingCodes.get(mobile);
        if (expected == null || !expected.equals(code)) throw fail(422, "验证码错误");
        pendingCodes.remove(mobile);
    }

    private Map<String, Object> issueToken(UserRec u) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), u.user_id);
        return m("access_token", token.toString(), "token_type", TOKEN_TYPE);
    }

    private Object loginResult(UserRec u) {
        Map<String, Object> user = userJson(u);
        user.put("token", issueToken(u));
        return m("user", user);
    }

    private Object childList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (int id : r.user.students) {
            Student s = student(id);
            rows.add(m("student_user_id", str(s.student_user_id), "user_id", str(s.student_user_id),
                    "user_full_name", s.student_user_full_name, "user_head", url(s.user_head),
                    "campus_id", str(s.campus_id), "campus_name", campus(s.campus_id).campus_name,
                    "grade_id", str(s.grade_id), "grade_name", s.grade_name));
        }
        return m("current_student_id", r.user.current_student_id, "students", rows);
    }

    // ---------------------------------------------------------------- courses and growth

    private Object course(Req r) {
        LocalDate from = today.withDayOfMonth(1).plusMonths(r.i("month", 0));
        LocalDate to = from.plusMonths(1);
        List<Course> list = new ArrayList<>();
        for (Course c : seed.courses) {
            LocalDate d = today.plusDays(c.day);
            if (c.student_id == r.user.current_student_id && !d.isBefore(from) && d.isBefore(to)) list.add(c);
        }
        list.sort(Comparator.comparing((Course c) -> c.day).thenComparing(c -> c.start));
        List<Object> rows = new ArrayList<>();
        for (Course c : list) rows.add(courseStudentJson(c));
        return page(r, rows);
    }

    /** Coming lessons of all the parent's children, soonest first. */
    private Object courseNotify(Req r) {
        List<Course> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Course c : seed.courses) {
            if (contains(r.user.students, c.student_id) && end(c).isAfter(now)) list.add(c);
        }
        list.sort(Comparator.comparing((Course c) -> c.day).thenComparing(c -> c.start));
        List<Object> rows = new ArrayList<>();
        for (Course c : list.subList(0, Math.min(5, list.size()))) rows.add(coursePlanJson(c));
        return rows;
    }

    /** The lesson as CourseNotifyInfo and CoursePlanInfo read it. */
    private Map<String, Object> coursePlanJson(Course c) {
        ClassRec k = classRec(c.class_id);
        Student s = student(c.student_id);
        return m("subject_name", subject(k.subject_id), "course_plan_name", k.class_name,
                "course_date", date(c.day), "course_start_at", dateTime(c.day, c.start),
                "course_end_at", dateTime(c.day, c.end), "course_plan_item_id", c.course_plan_item_id,
                "class_id", k.class_id, "student_id", s.student_user_id,
                "student_user_full_name", s.student_user_full_name,
                "campus_name", campus(s.campus_id).campus_name, "campus_id", s.campus_id);
    }

    private Object growthStatistics(Req r) {
        int sid = r.user.current_student_id;
        Set<Integer> knowledge = new HashSet<>();
        int all = 0, finished = 0, exams = 0, homework = 0, homeworkDone = 0, wrong = 0;
        for (Course c : seed.courses) {
            if (c.student_id != sid) continue;
            all++;
            if (courseStatus(c) == 3) {
                finished++;
                for (int k : c.knowledge) knowledge.add(k);
            }
        }
        for (ExamRec e : seed.exams) {
            if (e.student_id != sid) continue;
            if (e.kind.equals("exam") && e.answers != null) exams++;
            if (e.kind.equals("homework")) {
                homework++;
                if (e.answers != null) homeworkDone++;
            }
            for (int i = 0; e.answers != null && i < e.questions.length; i++) {
                if (!question(e.questions[i]).answer.equals(e.answers[i])) wrong++;
            }
        }
        return m("knowledge_count", knowledge.size(), "exam_count", exams, "homework_all_count", homework,
                "homework_finish_count", homeworkDone, "error_question_count", wrong,
                "all_course_count", all, "finish_course_count", finished);
    }

    private Map<String, Object> courseStudentJson(Course c) {
        ClassRec k = classRec(c.class_id);
        Student s = student(c.student_id);
        Teacher t = teacher(k.teacher_id);
        int status = courseStatus(c);
        int progress = 0;
        for (Course other : seed.courses) {
            if (other.class_id == c.class_id && other.student_id == c.student_id && courseStatus(other) == 3) progress++;
        }
        List<Object> knowledge = new ArrayList<>();
        for (int id : c.knowledge) knowledge.add(knowledgeJson(id));
        int planType = k.product_unit == 1 ? 2 : 1;
        Map<String, Object> plan = coursePlanJson(c);
        plan.putAll(m("course_plan_id", k.course_plan_id, "course_plan_type", planType,
                "course_plan_type_name", planType == 1 ? "班课" : "一对一", "subject_id", k.subject_id));
        Map<String, Object> out = m("course_student_id", 5000 + c.course_plan_item_id,
                "course_plan_item_id", c.course_plan_item_id, "student_id", s.student_user_id,
                "course_student_status", 1, "is_deduct_time", status == 3 ? 1 : 0,
                "course_plan_id", k.course_plan_id, "course_time", 2, "course_date", date(c.day),
                "course_start_at", dateTime(c.day, c.start), "course_end_at", dateTime(c.day, c.end),
                "course_status", status, "course_status_name", COURSE_STATUS[status],
                "course_plan_item_order", c.order, "class_id", k.class_id, "total_time", k.total_time,
                "progress", progress, "course_plan_status", 1, "course_plan_type", planType,
                "course_plan_name", k.class_name, "product_id", k.product_id, "class_subject_id", k.subject_id,
                "subject_id", k.subject_id, "subject_name", subject(k.subject_id), "phase_id", 2,
                "subject_full_name", s.phase_name + subject(k.subject_id), "saas_full_name", t.saas_full_name,
                "created_at", dateTime(c.day - 30, "10:00"), "updated_at", dateTime(c.day - 30, "10:00"),
                "course_plan", plan, "teacher", list(teacherJson(t)), "knowledge", knowledge);
        if (c.comment != null) {
            out.put("course_teacher", m("course_plan_item_id", c.course_plan_item_id, "course_teacher_status", 1,
                    "course_teacher_status_name", "已点评", "course_plan_item_comment",
                    m("course_plan_item_id", c.course_plan_item_id, "course_plan_item_content", c.comment)));
        }
        return out;
    }

    /** 1 待上, 2 上课中, 3 已上, by the clock. */
    private int courseStatus(Course c) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(today.plusDays(c.day).atTime(LocalTime.parse(c.start)))) return 1;
        return now.isBefore(end(c)) ? 2 : 3;
    }

    private LocalDateTime end(Course c) {
        return today.plusDays(c.day).atTime(LocalTime.parse(c.end));
    }

    private Map<String, Object> stageFeedbackJson(StageFeedback f) {
        ClassRec k = classRec(f.class_id);
        List<Object> teachers = new ArrayList<>();
        for (int i = 0; i < f.teachers.length; i++) {
            teachers.add(m("stage_feedback_teacher_id", f.stage_feedback_id * 10 + i,
                    "stage_feedback_id", str(f.stage_feedback_id), "saas_user_id", str(f.teachers[i]),
                    "teacher", teacherJson(teacher(f.teachers[i]))));
        }
        List<Object> knowledge = new ArrayList<>();
        for (int i = 0; i < f.knowledge.length; i++) {
            knowledge.add(m("stage_feedback_knowledge_id", f.stage_feedback_id * 10 + i,
                    "stage_feedback_id", str(f.stage_feedback_id), "knowledge_id", str(f.knowledge[i]),
                    "knowledge", knowledgeJson(f.knowledge[i])));
        }
        return m("stage_feedback_id", f.stage_feedback_id,
                "stage_feedback_start_date", date(f.start_day), "stage_feedback_end_date", date(f.end_day),
                "class_id", f.class_id, "student_id", f.student_id, "saas_user_id", f.author_id,
                "student_representation", f.student_representation,
                "absorption_situation", f.absorption_situation, "exercise_feedback", f.exercise_feedback,
                "course_all_time", f.course_all_time, "created_at", dateTime(f.day, "09:00"),
                "updated_at", dateTime(f.day, "09:00"),
                "create_user", teacherJson(teacher(f.author_id)),
                "student_user", studentInfo(student(f.student_id)),
                "classes", m("class_id", k.class_id, "class_name", k.class_name, "student_sum", str(k.student_sum),
                        "student_manager_id", str(k.student_manager_id),
                        "student_manager", teacherJson(teacher(k.student_manager_id)),
                        "product", m("class_id", k.class_id, "product_id", k.product_id,
                                "details", m("product_unit", k.product_unit))),
                "stage_feedback_teacher", teachers, "stage_feedback_knowledge", knowledge);
    }

    // ---------------------------------------------------------------- exams and homework

    /** One student's papers of a kind, newest first; status 3 once answered, else 1. */
    private Object examList(Req r, String kind, LocalDate from, LocalDate to) {
        List<Object> rows = new ArrayList<>();
        for (ExamRec e : newestFirst(seed.exams, x -> x.day)) {
            if (e.student_id != r.user.current_student_id || !e.kind.equals(kind)) continue;
            LocalDate d = today.plusDays(e.day);
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
            Student s = student(e.student_id);
            rows.add(m("exam_student_id", e.exam_student_id, "exam_id", e.exam_id, "exam_name", e.exam_name,
                    "exam_paper_name", e.exam_name + "试卷", "exam_type_name", e.exam_type_name,
                    "exam_student_status", e.answers == null ? 1 : 3,
                    "course_plan_item_order", e.course_plan_item_order,
                    "grade_name", s.grade_name, "phase_name", s.phase_name, "subject_name", subject(e.subject_id),
                    "campus_name", campus(s.campus_id).campus_name, "student_id", e.student_id,
                    "created_at", dateTime(e.day, "20:00"),
                    "h5_url", e.answers == null ? "" : baseUrl() + "/page/exam/" + e.exam_student_id));
        }
        return page(r, rows);
    }

    private ExamRec exam(UserRec u, int id) {
        for (ExamRec e : seed.exams) {
            if (e.exam_student_id == id && contains(u.students, e.student_id)) return e;
        }
        throw fail(404, "试卷不存在");
    }

    /**
     * Question n of paper p has exam_question_id = exam_question_small_id = p * 100 + n; its
     * question_small_id is the question_id. reveal adds the right answer and the analysis.
     */
    private List<Object> questionsJson(int paper, int[] questionIds, String[] given, boolean reveal) {
        List<Object> rows = new ArrayList<>();
        for (int n = 0; n < questionIds.length; n++) {
            Question q = question(questionIds[n]);
            int id = paper * 100 + n + 1;
            String answer = given == null ? null : given[n];
            boolean right = q.answer.equals(answer);
            int actual = right ? q.score : 0;
            // Class average over every submitted paper holding this question.
            int count = 0, sum = 0;
            for (ExamRec e : seed.exams) {
                for (int i = 0; e.answers != null && i < e.questions.length; i++) {
                    if (e.questions[i] == q.question_id) {
                        count++;
                        sum += q.answer.equals(e.answers[i]) ? q.score : 0;
                    }
                }
            }
            List<Object> options = new ArrayList<>();
            for (String[] o : q.options) options.add(m("option_name", o[0], "option_content", o[1]));
            Map<String, Object> small = m("exam_question_small_id", id, "exam_question_id", id,
                    "question_id", q.question_id, "question_small_id", q.question_id,
                    "exam_question_small_answer", answer, "exam_question_small_score", q.score,
                    "exam_question_small_actual_score", actual, "exam_question_small_is_right", right ? 1 : 0,
                    "question_small_content", q.content, "question_small_answer_option", options);
            if (reveal) {
                small.put("answer", m("question_small_id", q.question_id, "question_small_answer", q.answer,
                        "option_count", q.options.length));
            }
            rows.add(m("exam_question_id", id, "question_id", q.question_id, "exam_question_score", q.score,
                    "exam_question_actual_score", actual, "exam_question_order", n + 1,
                    "exam_question_type_id", 1, "question_no", "Q" + q.question_id, "subject_id", q.subject_id,
                    "question_content", q.content, "question_analysis", reveal ? q.analysis : "",
                    "question_difficulty_id", q.difficulty, "question_type_id", 1,
                    "question_category_id", q.category_id, "avg_score", count == 0 ? 0 : (double) sum / count,
                    "group_count", count, "response_count", count, "question_status", 1,
                    "created_at", dateTime(-30, "10:00"), "updated_at", dateTime(-30, "10:00"),
                    "exam_question_small", list(small)));
        }
        return rows;
    }

    /** The submitted answers in question order (by question_small_id); null where none was given. */
    private String[] answers(JsonObject body, int[] questionIds) {
        Map<Integer, String> byId = new HashMap<>();
        for (JsonElement el : body.getAsJsonArray("answers")) {
            JsonObject a = el.getAsJsonObject();
            byId.put(a.get("question_small_id").getAsInt(), a.get("answer").getAsString());
        }
        String[] out = new String[questionIds.length];
        for (int n = 0; n < out.length; n++) out[n] = byId.get(questionIds[n]);
        return out;
    }

    /** The h5_url page of an answered paper: score, then each question with both answers. */
    private Object examPage(Req r) {
        for (ExamRec e : seed.exams) {
            if (e.exam_student_id != r.num(1)) continue;
            if (e.answers == null) return html(e.exam_name, "<p>尚未提交，暂无报告。</p>");
            int score = 0, total = 0;
            StringBuilder sb = new StringBuilder();
            for (int n = 0; n < e.questions.length; n++) {
                Question q = question(e.questions[n]);
                boolean right = q.answer.equals(e.answers[n]);
                total += q.score;
                score += right ? q.score : 0;
                sb.append("<div style=\"border-top:1px solid #ddd;padding:8px 0\"><b>").append(n + 1).append(".</b> ")
                        .append(q.content).append("<p>作答：").append(e.answers[n]).append("　正确答案：")
                        .append(q.answer).append("　<span style=\"color:").append(right ? "#2a2\">正确" : "#d33\">错误")
                        .append("</span></p></div>");
            }
            return html(e.exam_name, "<p>" + student(e.student_id).student_user_full_name + " · "
                    + subject(e.subject_id) + " · " + date(e.day) + "</p><h3>得分 " + score + " / " + total + "</h3>" + sb);
        }
        throw fail(404, "试卷不存在");
    }

    // ---------------------------------------------------------------- files and web pages

    private Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head>"
                + "<body style=\"font-family:sans-serif;padding:12px\"><h2>" + title + "</h2>" + body
                + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A 64x64 PNG of one colour taken from the seed. */
    private static byte[] placeholderPng(int seedValue) {
        try {
            int rgb = 0x404040 | (seedValue & 0xbfbfbf);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 64; y++) {
                raw.write(0);
                for (int x = 0; x < 64; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(idat);
            z.write(raw.toByteArray());
            z.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    // ---------------------------------------------------------------- JSON pieces

    private Map<String, Object> userJson(UserRec u) {
        return m("user_id", str(u.user_id), "user_name", u.bind_mobile, "user_full_name", u.user_full_name,
                "nickname", u.nickname, "bind_mobile", u.bind_mobile, "user_head", url(u.user_head),
                "user_no", u.user_no, "user_sex", u.user_sex, "user_sex_name", "1".equals(u.user_sex) ? "男" : "女",
                "user_email", "", "user_status", "1", "user_status_name", "正常",
                "mobile_validate", str(u.mobile_validate),
                "mobile_validate_name", u.mobile_validate == 1 ? "已验证" : "未验证", "is_visitor", "0",
                "parent_info", m("parent_user_id", str(u.user_id), "campus_id", str(u.current_campus_id),
                        "company_id", "1"),
                "student_info", studentInfo(student(u.current_student_id)));
    }

    private Map<String, Object> studentInfo(Student s) {
        Campus c = campus(s.campus_id);
        return m("student_user_id", str(s.student_user_id), "student_user_full_name", s.student_user_full_name,
                "user_id", str(s.student_user_id), "company_id", "1", "campus_id", str(s.campus_id),
                "grade_id", str(s.grade_id), "student_status", "1", "student_status_name", "在读",
                "student_school", s.student_school, "student_school_id", str(s.student_school_id),
                "first_sign_date", date(s.first_sign_day), "province_id", "1", "city_id", "2", "district_id", "3",
                "user_no", s.user_no, "student_address", "", "student_user_id_card", "",
                "student_user_sex", s.student_user_sex, "is_current_login", "1",
                "grade", m("grade_name", s.grade_name),
                "campus", m("campus_id", c.campus_id, "campus_name", c.campus_name));
    }

    private Map<String, Object> teacherJson(Teacher t) {
        return m("saas_user_id", str(t.saas_user_id), "saas_full_name", t.saas_full_name);
    }

    private Map<String, Object> knowledgeJson(int id) {
        for (Knowledge k : seed.knowledge) {
            if (k.knowledge_id == id) return m("knowledge_name", k.knowledge_name);
        }
        throw new IllegalStateException("seed: no knowledge " + id);
    }

    /** One page of rows: "page" from 1, "per_page" rows (default 10). */
    private Object page(Req r, List<Object> rows) {
        int per = r.i("per_page", PAGE_SIZE);
        int from = Math.min(rows.size(), (r.i("page", 1) - 1) * per);
        return m("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + per))));
    }

    // ---------------------------------------------------------------- seed look-ups

    private UserRec userByMobile(String mobile) {
        for (UserRec u : seed.users) if (u.bind_mobile.equals(mobile)) return u;
        return null;
    }

    private Student student(int id) {
        for (Student s : seed.students) if (s.student_user_id == id) return s;
        throw new IllegalStateException("seed: no student " + id);
    }

    private Campus campus(int id) {
        for (Campus c : seed.campuses) if (c.campus_id == id) return c;
        throw fail(404, "校区不存在");
    }

    private ClassRec classRec(int id) {
        for (ClassRec k : seed.classes) if (k.class_id == id) return k;
        throw new IllegalStateException("seed: no class " + id);
    }

    private Teacher teacher(int id) {
        for (Teacher t : seed.teachers) if (t.saas_user_id == id) return t;
        throw new IllegalStateException("seed: no teacher " + id);
    }

    private Question question(int id) {
        for (Question q : seed.questions) if (q.question_id == id) return q;
        throw new IllegalStateException("seed: no question " + id);
    }

    private String subject(int id) {
        return seed.subjects[id];
    }

    private String url(String name) {
        return baseUrl() + "/files/" + name;
    }

    private String date(int day) {
        return today.plusDays(day).toString();
    }

    private String dateTime(int day, String hm) {
        return date(day) + " " + hm + ":00";
    }

    private static int minutes(String hm) {
        return LocalTime.parse(hm).toSecondOfDay() / 60;
    }

    private static <T> List<T> newestFirst(List<T> list, ToIntFunction<T> key) {
        List<T> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt(key).reversed());
        return out;
    }

    private static boolean contains(int[] ids, int id) {
        for (int x : ids) if (x == id) return true;
        return false;
    }

    private static String str(int n) {
        return String.valueOf(n);
    }

    /** A plain ArrayList: Gson can't reflect on the JDK's private list classes under Java 9+. */
    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Fail fail(int status, String message) {
        return new Fail(status, message);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void route(String method, String path, boolean auth, Action action) {
        routes.add(new Route(method, Pattern.compile(path), auth, action));
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring("/v1".length());
        ex.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
        if (method.equals("OPTIONS")) {
            // Preflight of the asset pages' fetches (file:// origin, Authorization header).
            ex.getResponseHeaders().add("Access-Control-Allow-Methods", "GET, POST, PUT, OPTIONS");
            ex.getResponseHeaders().add("Access-Control-Allow-Headers", "Authorization, Content-Type");
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        int status = 200;
        Object out;
        try {
            Route route = null;
            Matcher matcher = null;
            for (Route rt : routes) {
                matcher = rt.pattern.matcher(path);
                if (rt.method.equals(method) && matcher.matches()) {
                    route = rt;
                    break;
                }
            }
            if (route == null) throw fail(404, "接口不存在");
            Req r = new Req(ex, matcher);
            synchronized (this) {
                if (route.auth) {
                    String header = ex.getRequestHeaders().getFirst("Authorization");
                    String prefix = TOKEN_TYPE + " ";
                    Integer uid = header != null && header.startsWith(prefix)
                            ? tokens.get(header.substring(prefix.length())) : null;
                    if (uid == null) throw fail(401, "登录已失效，请重新登录");
                    r.token = header.substring(prefix.length());
                    for (UserRec u : seed.users) if (u.user_id == uid) r.user = u;
                }
                out = route.action.run(r);
            }
        } catch (Fail f) {
            status = f.status;
            out = m("message", f.getMessage(), "status_code", f.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = m("message", "服务器错误：" + e, "status_code", 500);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        System.out.println("[stub] " + method + " " + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(raw.bytes);
        os.close();
    }

    private static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    interface Action {
        Object run(Req r);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Action action;

        Route(String method, Pattern pattern, boolean auth, Action action) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.action = action;
        }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply body that is not JSON (an image, a page), or an uploaded file. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Part {
        String type;
        byte[] bytes;
    }

    /** One request: path groups, query + form params, raw body. */
    static final class Req {
        final Matcher matcher;
        final Map<String, List<String>> params = new HashMap<>();
        final byte[] body;
        final String contentType;
        UserRec user;
        String token;

        Req(HttpExchange ex, Matcher matcher) throws IOException {
            this.matcher = matcher;
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            body = buf.toByteArray();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        String p(String key) {
            List<String> v = params.get(key);
            return v == null ? null : v.get(0);
        }

        int i(String key, int def) {
            return p(key) == null ? def : Integer.parseInt(p(key));
        }

        int num(int group) {
            return Integer.parseInt(matcher.group(group));
        }

        JsonObject json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** multipart/form-data parts by name. */
        Map<String, Part> parts() {
            Map<String, Part> out = new HashMap<>();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) return out;
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                part.type = tm.find() ? tm.group(1).trim() : null;
                part.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                out.put(nm.find() ? nm.group(1) : "", part);
                pos = next;
            }
            return out;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---------------------------------------------------------------- seed model (field = seed key)

    static final class Seed {
        int latest_version;
        String[] subjects;
        List<Campus> campuses;
        List<Teacher> teachers;
        List<UserRec> users;
        List<Student> students;
        List<Knowledge> knowledge;
        List<ClassRec> classes;
        List<Course> courses;
        List<Question> questions;
        List<ExamRec> exams;
        List<StageFeedback> stage_feedback;
        List<Growth> growth;
        List<Message> messages;
        List<Information> information;
        List<Banner> banners;
    }

    static final class Campus {
        int campus_id;
        String campus_name;
        List<Contact> contacts;
    }

    /** group is the address-book list it goes in: "management" (学管师) or "teacher" (班主任). */
    static final class Contact {
        String group, saas_full_name, role_name, bind_mobile;
        int user_id, role_id;
    }

    static final class Teacher {
        int saas_user_id;
        String saas_full_name;
    }

    static final class UserRec {
        int user_id, mobile_validate, campus_id;
        String user_no, password, user_full_name, nickname, bind_mobile, user_head, user_sex;
        int[] students;
        transient int current_student_id, current_campus_id;
    }

    static final class Student {
        int student_user_id, campus_id, grade_id, student_school_id, first_sign_day;
        String user_no, student_user_full_name, user_head, student_user_sex, grade_name, phase_name, student_school;
    }

    static final class Knowledge {
        int knowledge_id;
        String knowledge_name;
    }

    static final class ClassRec {
        int class_id, course_plan_id, subject_id, teacher_id, student_manager_id, product_id, product_unit,
                student_sum, total_time;
        String class_name;
    }

    static final class Course {
        int course_plan_item_id, class_id, student_id, order, day;
        String start, end, comment;
        int[] knowledge;
    }

    static final class Question {
        int question_id, subject_id, knowledge_id, category_id, difficulty, score;
        String answer, content, analysis;
        String[][] options;
    }

    /** One student's paper; answers null = not yet submitted. */
    static final class ExamRec {
        int exam_student_id, exam_id, student_id, day, subject_id;
        String kind, exam_name, exam_type_name, course_plan_item_order;
        int[] questions;
        String[] answers;
    }

    static final class StageFeedback {
        int stage_feedback_id, student_id, class_id, start_day, end_day, day, author_id;
        int[] teachers, knowledge;
        String course_all_time, student_representation, absorption_situation, exercise_feedback;
    }

    static final class Growth {
        int student_id, day;
        String time, message_content;
    }

    static final class Message {
        int user_id, day, is_read;
        String time, message_title, message_content;
    }

    static final class Information {
        int information_id, day;
        String image, title, content;
    }

    static final class Banner {
        String image;
    }
}
