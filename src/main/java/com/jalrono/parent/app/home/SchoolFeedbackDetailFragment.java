/*
 * Shows the full detail of one stage feedback record. The record id and a product unit code arrive
 * in the argument bundle under the same keys that StageFeedbackFragment.onItemClick writes.
 * initData sets whether the student-count row is visible, then asks the remote API for the record.
 * The success callback parses the JSON with Gson into a StageFeebackInfo, and initFeedbackInfo
 * copies its fields into the bound views as labelled text. The bound views are filled by the
 * generated SchoolFeedbackDetailFragment_ViewBinding, so they must exist before initData runs.
 */
package com.jalrono.parent.app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.bean.FeedbackKnowledgeInfo;
import com.jalrono.parent.app.bean.FeedbackTeacher;
import com.jalrono.parent.app.bean.StageFeebackInfo;
import com.jalrono.parent.base.fragments.BaseFragment;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import me.codeboy.android.aligntextview.AlignTextView;

public class SchoolFeedbackDetailFragment extends BaseFragment {

    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    @BindView(R.id.tv_student_user_full_name)
    TextView tv_student_user_full_name;
    @BindView(R.id.tv_grade_name)
    TextView tv_grade_name;
    @BindView(R.id.tv_campus_name)
    TextView tv_campus_name;
    @BindView(R.id.tv_stage_feedback_start_date)
    TextView tv_stage_feedback_start_date;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_course_count)
    TextView tv_course_count;
    @BindView(R.id.tv_student_count)
    TextView tv_student_count;
    @BindView(R.id.tv_course_content)
    TextView tv_course_content;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_classes_student)
    TextView tv_classes_student;
    @BindView(R.id.tv_student_representation)
    AlignTextView tv_student_representation;
    @BindView(R.id.tv_absorption_situation_content)
    AlignTextView tv_absorption_situation_content;
    @BindView(R.id.tv_exercise_feedback)
    AlignTextView tv_exercise_feedback;

    /**
     * Id of the record to fetch. It stays 0 if no bundle is given, and the request is then sent
     * with id 0.
     */
    int stage_feedback_id = 0;

    /**
     * Unit code of the record's product. Only the value 2 makes the student-count row visible.
     */
    int product_unit=0;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent key leaves the same value as
            // the default.
            stage_feedback_id = bundle.getInt("stage_feedback_id");
            product_unit=bundle.getInt("product_unit");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_feedback_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Visibility is set before the request is sent, so the row is already shown or hidden when
        // the data arrives and only its text changes.
        if(product_unit==2) {
            tv_student_count.setVisibility(View.VISIBLE);
        }else{
            tv_student_count.setVisibility(View.GONE);
        }
        requestFeedBackInfo();
    }


    void requestFeedBackInfo(){
        OSChinaApi.school_feedback_stage_feedback_info(stage_feedback_id,textHttpResponseHandler);
    }


    /**
     * A failure shows its message, and the views keep their layout defaults.
     */
    TextHttpResponseHandler textHttpResponseHandler=new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            AppContext.showCommonError(responseString);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // Gson's exceptions are not caught in this callback, so a malformed body is not routed
            // to onFailure.
            StageFeebackInfo stageFeebackInfo=new StageFeebackInfo();
            stageFeebackInfo=AppOperator.createGson().fromJson(responseString,getType());
            initFeedbackInfo(stageFeebackInfo);
        }
    };
    /**
     * A TypeToken keeps the generic type information that Gson needs at runtime; here it resolves
     * to the plain StageFeebackInfo class.
     */
    protected Type getType() {
        return new TypeToken<StageFeebackInfo>() {
        }.getType();
    }


    /**
     * Reads nested objects (student user, grade, campus, classes, student manager) directly, so
     * the response must contain each of them or this method throws before the remaining views are
     * filled.
     */
    void initFeedbackInfo(StageFeebackInfo stageFeebackInfo){
        tv_created_at.setText("反馈时间："+stageFeebackInfo.getCreated_at());
        tv_student_user_full_name.setText("学员姓名："+stageFeebackInfo.getStudent_user().getStudent_user_full_name());
        tv_grade_name.setText("当前年级："+stageFeebackInfo.getStudent_user().getGrade().getGrade_name());
        tv_campus_name.setText("校 区："+stageFeebackInfo.getStudent_user().getCampus().getCampus_name());
        // The period shows as start, a separator, then end, for example "2020-01-01" and
        // "2020-03-31" joined on one line after the label.
        tv_stage_feedback_start_date.setText("反馈周期："+stageFeebackInfo.getStage_feedback_start_date()+"至"+stageFeebackInfo.getStage_feedback_end_date());
        tv_class_name.setText("学习名称："+stageFeebackInfo.getClasses().getClass_name());
        tv_course_count.setText("课 时 数："+stageFeebackInfo.getCourse_all_time()+"课时");
        tv_student_count.setText("学习人数："+stageFeebackInfo.getClasses().getStudent_sum()+"人");
        String course_content="";
        // Joins knowledge names with the "、" separator, which is added only before the second and
        // later names. Names A, B, C give "A、B、C"; an empty list leaves only the label.
        for(FeedbackKnowledgeInfo knowledgeInfo:stageFeebackInfo.getStage_feedback_knowledge()){
            if(!course_content.isEmpty()) {
                course_content += "、";
            }
            course_content+=knowledgeInfo.getKnowledge().getKnowledge_name();
        }
        tv_course_content.setText("上课内容："+course_content);

        tv_classes_student.setText("学 管 师："+stageFeebackInfo.getClasses().getStudent_manager().getSaas_full_name());
        String course_teacher="";
        // Builds the teacher list the same way as the course content, from each teacher's full
        // name.
        for(FeedbackTeacher knowledgeInfo:stageFeebackInfo.getStage_feedback_teacher()){
            if(!course_teacher.isEmpty()) {
                course_teacher += "、";
            }
            course_teacher+=knowledgeInfo.getTeacher().getSaas_full_name();
        }
        tv_teacher.setText("授课老师："+course_teacher);

        // The three free-text fields go into AlignTextView widgets without a label prefix.
        tv_student_representation.setText(stageFeebackInfo.getStudent_representation());
        tv_absorption_situation_content.setText(stageFeebackInfo.getAbsorption_situation());
        tv_exercise_feedback.setText(stageFeebackInfo.getExercise_feedback());

    }

}
