/*
 * Static wrappers that turn each backend call into one HTTP request. Each method joins the base
 * address in API with a fixed path, sometimes adding an id to the path. It packs its arguments
 * into a loopj RequestParams form and passes the URL, the form and the caller's
 * TextHttpResponseHandler to ApiHttpClient.get, post or put. No method returns data: every result
 * or error reaches the caller only through the handler. Apart from API, the only shared state is
 * the token, which addToken and removeToken forward to the same ApiHttpClient that every request
 * here goes through.
 */
package com.jalrono.parent.api.remote;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.api.ApiHttpClient;
import com.jalrono.parent.api.bean.ExerciseSubmit;
import com.jalrono.parent.app.account.bean.UserRegModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class OSChinaApi {

	/**
	 * Base for every endpoint. Paths are appended verbatim, including any trailing slash, so
	 * "/exercise/" and "/exercise" are different URLs here. The system property "jalrono.api.url"
	 * points it at another server.
	 */
	private static String API = System.getProperty("jalrono.api.url", "https://service.example/v1");

	/**
	 * The bracketed key is sent exactly as written, so a call with 3 puts
	 * equal[subject_parent_id]=3 (URL-encoded by the library) into the query string.
	 */
	public static void error_book_error_question_group(int subject_parent_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("equal[subject_parent_id]", subject_parent_id);
		ApiHttpClient.get(API + "/error-book/error-question-group/", params,
				handler);
	}

	public static void knowledge_list_before(TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/knowledge/list-before/", handler);
	}

	/**
	 * The page number arrives as a String and is put as is, while subject_id and weak are ints put
	 * as numbers; nothing here checks their ranges.
	 */
	public static void knowledge_list(int subject_id, int weak, String page,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("subject_id", subject_id);
		params.put("weak", weak);
		params.put("page", page);
		ApiHttpClient.get(API + "/knowledge/list", params, handler);
	}

	/**
	 * The id goes into the path rather than the query, so exercise_detail(42, h) issues GET API +
	 * "/exercise/42".
	 */
	public static void exercise_detail(int exercise_id,
			TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/exercise/" + exercise_id, handler);
	}

	/**
	 * When file is null no request is made and the handler receives no callback at all.
	 */
	public static void user_edit_user_head(File file,
			TextHttpResponseHandler handler) {
		if (file != null) {
			RequestParams params = new RequestParams();
			// If the file cannot be opened, the handler is told of the failure and nothing is
			// posted.
			try {
				params.put("user_head", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Status 0 with no headers and no body tells the handler the failure is local,
				// since no HTTP response exists to report; the return stops an upload without its
				// file.
				handler.onFailure(0, null, (String) null, e);
				return;
			}
			ApiHttpClient.post(API + "/user/edit-user-head", params, handler);
		}
	}

	public static void dictionary(TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/dictionary", handler);
	}

	/**
	 * The profile edits use PUT, unlike registration and login, which use POST; the method chosen
	 * must match what the endpoint accepts.
	 */
	public static void user_edit_grade(int grade_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("grade_id", grade_id);
		ApiHttpClient.put(API + "/user/edit-grade", params, handler);
	}

	public static void user(TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/user", handler);
	}

	/**
	 * Both the free-text school_name and the numeric school_id are sent, so the caller supplies
	 * both.
	 */
	public static void user_edit_school(int province_id, int city_id,
			int district_id, String school_name, int school_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("province_id", province_id);
		params.put("city_id", city_id);
		params.put("district_id", district_id);
		params.put("school_name", school_name);
		params.put("school_id", school_id);
		ApiHttpClient.put(API + "/user/edit-school", params, handler);
	}

	public static void user_edit_sex(String sex, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("sex", sex);
		ApiHttpClient.put(API + "/user/edit-sex", params, handler);
	}

	public static void user_store_before(TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/user/store-before", handler);
	}

	public static void school(int province_id, int city_id, int district_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("province_id", province_id);
		params.put("city_id", city_id);
		params.put("district_id", district_id);
		ApiHttpClient.get(API + "/school", params, handler);
	}

	public static void division(TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/division", handler);
	}

	/**
	 * Unlike the other calls, the body here is a JSON string rather than a form, built by Gson
	 * from the fields of ExerciseSubmit. Gson uses field names as JSON keys by default, so
	 * renaming a field in that class changes what the server receives.
	 */
	public static void exercise_submit(ExerciseSubmit exerciseSubmit,
			TextHttpResponseHandler handler) {
		Gson gson = new Gson();
		ApiHttpClient.post(API + "/exercise/submit", gson.toJson(exerciseSubmit), handler);
	}

	/**
	 * This POST targets "/exercise/" with the trailing slash, a different URL from the GET
	 * "/exercise/{id}" used by exercise_detail.
	 */
	public static void exercise(int subject_id, List<String> knowledge_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("subject_id", subject_id);
		params.put("knowledge_id", knowledge_id);
		ApiHttpClient.post(API + "/exercise/", params, handler);
	}

	public static void exerciseKnowledge(int subject_id,
			TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/exercise/knowledge/" + subject_id, handler);
	}

	/**
	 * Setting or clearing the token is delegated entirely to ApiHttpClient, so this is the one
	 * place callers touch it.
	 */
	public static void addToken(String token) {
		ApiHttpClient.addToken(token);
	}

	public static void removeToken() {
		ApiHttpClient.removeToken();
	}

	/**
	 * Each UserRegModel field is copied into a form key of the same spelling. The keys are literal
	 * strings, so renaming a model field does not change the wire key. Every field is read here,
	 * so the model must be filled before the call.
	 */
	public static void reg(UserRegModel model, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_login_name", model.user_login_name);
		params.put("user_mobile", model.user_mobile);
		params.put("password", model.password);
		params.put("sms_code", model.sms_code);
		params.put("user_full_name", model.user_full_name);
		params.put("student_visitor_sex", model.student_visitor_sex);
		params.put("student_visitor_school", model.student_visitor_school);
		params.put("student_visitor_school_id", model.student_visitor_school_id);
		params.put("province_id", model.province_id);
		params.put("city_id", model.city_id);
		params.put("district_id", model.district_id);
		params.put("grade_id", model.grade_id);
		params.put("device_num", model.device_num);
		ApiHttpClient.post(API + "/user", params, handler);
	}

	/**
	 * The mobile string is concatenated into the path without any encoding here.
	 */
	public static void sendCode(String mobile,
			TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/user/send-code/" + mobile, handler);
	}

	/**
	 * The feedback text travels in the GET query string. The path itself begins with "/api", so
	 * the final URL is API followed by "/api/user/pub_feedback".
	 */
	public static void pubFeedback(long user_id, String content,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_id", user_id);
		params.put("content", content);
		ApiHttpClient.get(API + "/api/user/pub_feedback", params, handler);
	}

	/**
	 * The page size goes under page_size, while index_information names its size key per_page;
	 * each endpoint expects its own spelling.
	 */
	public static void getBooksList(String page, String cat_id, int pageSize,
			String keyword, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("cat_id", cat_id);
		params.put("page_size", pageSize);
		params.put("keyword", keyword);
		ApiHttpClient.get(API + "/api/index/books_list", params, handler);
	}

	public static void checkUpdate(TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.get(API + "/api/index/checkupdate", params, handler);
	}

	public static void message_count(TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/index/message-count", handler);
	}

	public static void growth_trajectory_list(TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/growth-trajectory/list", handler);
	}

	public static void growth_trajectory_growth_statistics(
			TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/growth-trajectory/growth-statistics", handler);
	}

	/**
	 * No form is sent; the POST carries nothing but the URL.
	 */
	public static void refresh(TextHttpResponseHandler handler) {
		ApiHttpClient.post(API + "/auth/refresh", handler);
	}

	/**
	 * exam_list, exam_admission_list and homework_list send the page number as their only
	 * parameter.
	 */
	public static void exam_list(int page, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		ApiHttpClient.get(API + "/school-work-report/exam-list", params,
				handler);
	}

	public static void exam_admission_list(int page,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		ApiHttpClient.get(API + "/school-work-report/exam-admission-list",
				params, handler);
	}

	public static void homework_list(int page, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		ApiHttpClient.get(API + "/school-work-report/homework-list", params,
				handler);
	}

	/**
	 * The dates are passed through as the caller's strings with no format check, so they must
	 * already be in the form the server expects.
	 */
	public static void homework(int page, String start_date, String end_date,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("start_date", start_date);
		params.put("end_date", end_date);
		ApiHttpClient.get(API + "/homework", params, handler);
	}

	public static void school_feedback_stage_feedback_info(int feedback_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// The feedback id selects the record through the path, e.g. 7 gives
		// "/school-feedback/stage-feedback/7".
		ApiHttpClient.get(API + "/school-feedback/stage-feedback/" + feedback_id,
				handler);
	}

	public static void school_feedback_stage_feedback(int page,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		ApiHttpClient.get(API + "/school-feedback/stage-feedback", params,
				handler);
	}

	public static void school_feedback_course_comment(int page,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		ApiHttpClient.get(API + "/school-feedback/course-comment", params,
				handler);
	}

	public static void message_list(int page, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		ApiHttpClient
				.get(API + "/message", params, handler);
	}

	/**
	 * This sends the same three keys as forget_password, but under the parent-user path rather
	 * than the auth path.
	 */
	public static void revise_password(String user_mobile,
			String verify_code, String password,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_mobile", user_mobile);
		params.put("verify_code", verify_code);
		params.put("password", password);
		ApiHttpClient.post(API + "/parent-user/revise-password", params,
				handler);
	}

	public static void revise_password_code(String user_mobile,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_mobile", user_mobile);
		ApiHttpClient.post(API + "/parent-user/get-code", params, handler);
	}

	/**
	 * This endpoint names its fields mobile and code, not the user_mobile and verify_code keys the
	 * password calls use.
	 */
	public static void edit_mobile(String mobile, String code,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("code", code);
		ApiHttpClient.put(API + "/parent-user/edit-mobile", params, handler);
	}

	public static void edit_mobile_code(String user_mobile,
			TextHttpResponseHandler handler) {
		ApiHttpClient.get(API + "/parent-user/edit-mobile-code/" + user_mobile,
				handler);
	}

	/**
	 * The campus is chosen only by the id in the path, and the POST is sent with no form.
	 */
	public static void change_campus(int campus_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.post(API + "/parent-user/change-campus/" + campus_id,
				handler);
	}

	public static void address_book_before(TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.get(API + "/parent-user/address-book-before", handler);
	}

	public static void address_book(int campus_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("campus_id", campus_id);
		ApiHttpClient.get(API + "/parent-user/address-book/" + campus_id,
				handler);
	}

	public static void user_edit_nickname(String nickname,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("nickname", nickname);
		ApiHttpClient.put(API + "/parent-user/edit-nickname", params, handler);
	}

	/**
	 * The student id is a String placed directly into the path.
	 */
	public static void interactive_change_student(String student_user_id,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.post(API + "/interactive/change-student/"
				+ student_user_id, handler);
	}

	public static void parent_user_child_list(TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.get(API + "/parent-user/child-list", handler);
	}

	public static void interactive_course(int page, int month,
			String student_id, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("month", month);
		ApiHttpClient.get(API + "/interactive/course", params, handler);
	}

	/**
	 * Both page and per_page are ints sent in the query.
	 */
	public static void index_information(int page, int per_page,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("per_page", per_page);
		ApiHttpClient.get(API + "/index/information", params, handler);
	}

	public static void index_course_notify(TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.get(API + "/index/course-notify", handler);
	}

	public static void index_banners(TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.get(API + "/index/banner", handler);
	}

	/**
	 * The four values are sent as separate form fields to the auth endpoint; none is checked for
	 * null or empty here.
	 */
	public static void submit_mobile_validate(String user_login_name,
			String user_mobile, String sms_code, String password,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_login_name", user_login_name);
		params.put("user_mobile", user_mobile);
		params.put("sms_code", sms_code);
		params.put("password", password);
		ApiHttpClient.post(API + "/auth/submit-mobile-validate", params,
				handler);
	}

	public static void forget_password(String user_mobile,
			String verify_code, String password,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_mobile", user_mobile);
		params.put("verify_code", verify_code);
		params.put("password", password);
		ApiHttpClient
				.post(API + "/auth/forget-password", params, handler);
	}

	/**
	 * This request and forget_password both send the number under the key user_mobile.
	 */
	public static void auth_forget_password_code(String user_mobile, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_mobile", user_mobile);
		ApiHttpClient
				.post(API + "/auth/forget-password-code", params, handler);
	}

	/**
	 * Logging out only posts to the server; it does not call removeToken, so clearing the stored
	 * token is a separate step.
	 */
	public static void logout(TextHttpResponseHandler handler) {
		ApiHttpClient.post(API + "/auth/logout", handler);
	}

	/**
	 * The credentials go as form fields in a POST body, not in the query string.
	 */
	public static void login(String user_login_name, String password,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_login_name", user_login_name);
		params.put("password", password);
		ApiHttpClient.post(API + "/auth/login", params, handler);
	}

	/**
	 * The version is sent as an int query parameter to the init endpoint.
	 */
	public static void init(int app_version, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("app_version", app_version);
		ApiHttpClient.get(API + "/parent-user/init", params, handler);
	}

}
