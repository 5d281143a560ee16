/*
 * Binds the views of SchoolFeedbackDetailFragment and releases them again, in the shape that
 * ButterKnife generates. The constructor looks up each view by id in the inflated layout and
 * assigns it to the matching field of the fragment. unbind clears those same fields so that the
 * fragment no longer holds the views. The fields set in the constructor and the fields cleared in
 * unbind must stay identical to the fragment's @BindView list.
 */
package com.jalrono.parent.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class SchoolFeedbackDetailFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind. This null value is how a second unbind call is detected.
     */
    private SchoolFeedbackDetailFragment target;

    @UiThread
    public SchoolFeedbackDetailFragment_ViewBinding(SchoolFeedbackDetailFragment target, View source) {
        // The target is kept so that unbind can clear the same fragment later.
        this.target = target;
        // findRequiredViewAsType fails with an exception that names the field when the id is
        // missing from the layout or the view has a different type. A layout change therefore
        // fails at bind time and not later.
        target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
        target.tv_student_user_full_name=Utils.findRequiredViewAsType(source, R.id.tv_student_user_full_name, "field 'tv_student_user_full_name'", TextView.class);
        target.tv_grade_name=Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tv_grade_name'", TextView.class);
        target.tv_campus_name=Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'tv_campus_name'", TextView.class);
        target.tv_stage_feedback_start_date=Utils.findRequiredViewAsType(source, R.id.tv_stage_feedback_start_date, "field 'tv_stage_feedback_start_date'", TextView.class);
        target.tv_class_name=Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_course_count=Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tv_course_count'", TextView.class);
        target.tv_student_count=Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tv_student_count'", TextView.class);
        target.tv_course_content=Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tv_course_content'", TextView.class);
        target.tv_teacher=Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.tv_classes_student=Utils.findRequiredViewAsType(source, R.id.tv_classes_student, "field 'tv_classes_student'", TextView.class);
        // These three are cast to AlignTextView, so their layout entries must use that widget
        // class.
        target.tv_student_representation=Utils.findRequiredViewAsType(source, R.id.tv_student_representation, "field 'tv_student_representation'", AlignTextView.class);
        target.tv_absorption_situation_content=Utils.findRequiredViewAsType(source, R.id.tv_absorption_situation_content, "field 'tv_absorption_situation_content'", AlignTextView.class);
        target.tv_exercise_feedback=Utils.findRequiredViewAsType(source, R.id.tv_exercise_feedback, "field 'tv_exercise_feedback'", AlignTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolFeedbackDetailFragment target = this.target;
        // Calling unbind twice throws here, so the caller must pair each binding with exactly one
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields are nulled, so even if a later line
        // fails, a repeated call still throws.
        this.target = null;

        target.tv_created_at = null;
        target.tv_student_user_full_name=null;
        target.tv_grade_name=null;
        target.tv_campus_name=null;
        target.tv_stage_feedback_start_date=null;
        target.tv_class_name=null;
        target.tv_course_count=null;
        target.tv_student_count=null;
        target.tv_course_content=null;
        target.tv_teacher=null;
        target.tv_classes_student=null;
        target.tv_student_representation=null;
        target.tv_absorption_situation_content=null;
        target.tv_exercise_feedback=null;
    }
}
