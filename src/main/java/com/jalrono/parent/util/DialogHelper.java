package com.jalrono.parent.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.Answer;
import com.jalrono.parent.api.bean.ExamQuestionInfo;
import com.jalrono.parent.api.bean.ExamQuestionSmall;
import com.jalrono.parent.api.bean.OptionInfo;

import java.util.List;

/**
 * 对话框辅助类
 * <p>
 * The custom dialogs draw their own card (dialog_*.xml); callers make the window background
 * transparent after create()/show(). No button here dismisses by itself: each listener decides.
 */
public class DialogHelper {

    private static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 获取一个普通的消息对话框
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return getDialog(context)
                .setMessage(message)
                .setPositiveButton("确定", null);
    }

    /**
     * 获取一个列表对话框; which in the listener is the index of the tapped item. The cancel button
     * only closes it.
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String title, String[] items,
                                                      String cancelText,
                                                      DialogInterface.OnClickListener itemListener) {
        return getDialog(context)
                .setTitle(title)
                .setItems(items, itemListener)
                .setNegativeButton(cancelText, null);
    }

    /**
     * 获取一个等待对话框
     */
    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = getProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * Title, message and two buttons: okText calls okListener, cancelText calls cancelListener.
     */
    public static AlertDialog.Builder getRxtConfirmDialog(Context context, String title, String message,
                                                          String okText, String cancelText,
                                                          View.OnClickListener okListener,
                                                          View.OnClickListener cancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rxt_confirm, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
        TextView ok = view.findViewById(R.id.dialog_ok);
        ok.setText(okText);
        ok.setOnClickListener(okListener);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(cancelListener);
        return getDialog(context).setView(view);
    }

    /**
     * A loading box (spinner and message) with no buttons; the caller closes it when the work is
     * done, so the two listeners have nothing to be attached to.
     */
    public static AlertDialog.Builder getClearCacheDialog(Context context,
                                                          View.OnClickListener okListener,
                                                          View.OnClickListener cancelListener,
                                                          String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cache, null);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
        return getDialog(context).setView(view);
    }

    /**
     * A "清理完成" box with no buttons; like getClearCacheDialog the caller closes it.
     */
    public static AlertDialog.Builder getClearCacheSuccessDialog(Context context,
                                                                 View.OnClickListener okListener,
                                                                 View.OnClickListener cancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cache_success, null);
        return getDialog(context).setView(view);
    }

    /**
     * Tells that the mobile number was changed; its only button (重新登录) calls okListener. Back
     * does not close it, since the user is already logged out.
     */
    public static AlertDialog.Builder getChangeMobileDialog(Context context,
                                                            View.OnClickListener okListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_mobile, null);
        view.findViewById(R.id.dialog_ok).setOnClickListener(okListener);
        return getDialog(context).setView(view).setCancelable(false);
    }

    /**
     * Shows a teacher's comment. Its one button (关闭) calls cancelListener; okListener has no
     * button of its own.
     */
    public static AlertDialog.Builder getInteractiveEvaluateDialog(Context context,
                                                                   View.OnClickListener okListener,
                                                                   View.OnClickListener cancelListener,
                                                                   String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_interactive_evaluate, null);
        TextView message = view.findViewById(R.id.dialog_message);
        message.setText(TextUtils.isEmpty(content) ? "暂无评价" : content);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(cancelListener);
        return getDialog(context).setView(view);
    }

    /**
     * One question of a report: its content, for each sub-question the options, the correct
     * answer, the student's answer marked right or wrong and the score, then the analysis. The
     * "确定" button calls okListener and the "×" calls cancelListener. Categories 1 and 6 are
     * single choice, the others multiple choice (the rule of OnlinePracticeAdapter).
     */
    public static AlertDialog.Builder getHomeWorkAnalysisDialog(Context context,
                                                                View.OnClickListener okListener,
                                                                View.OnClickListener cancelListener,
                                                                ExamQuestionInfo questionInfo,
                                                                int question_type_category_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_homework_analysis, null);
        LinearLayout content = view.findViewById(R.id.dialog_content);
        view.findViewById(R.id.dialog_ok).setOnClickListener(okListener);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(cancelListener);

        int dark = context.getResources().getColor(R.color.dialog_text_dark);
        int light = context.getResources().getColor(R.color.dialog_text_light);
        if (questionInfo != null) {
            addText(context, content, "第" + questionInfo.getExam_question_order() + "题　得分："
                    + questionInfo.getExam_question_actual_score() + "/"
                    + questionInfo.getExam_question_score(), light, 0);
            addText(context, content, fromHtml(questionInfo.getQuestion_content()), dark, 6);

            List<ExamQuestionSmall> smalls = questionInfo.getExam_question_small();
            if (smalls != null) {
                for (ExamQuestionSmall small : smalls) {
                    addSmallQuestion(context, content, small, smalls.size() > 1,
                            question_type_category_id, dark, light);
                }
            }

            addText(context, content, "解析", dark, 14);
            String analysis = fromHtml(questionInfo.getQuestion_analysis());
            addText(context, content, TextUtils.isEmpty(analysis) ? "暂无解析" : analysis, dark, 4);
        }
        return getDialog(context).setView(view);
    }

    private static void addSmallQuestion(Context context, LinearLayout content, ExamQuestionSmall small,
                                         boolean showScore, int question_type_category_id,
                                         int dark, int light) {
        String smallContent = fromHtml(small.getQuestion_small_content());
        if (!TextUtils.isEmpty(smallContent))
            addText(context, content, smallContent, dark, 10);

        List<OptionInfo> options = small.getQuestion_small_answer_option();
        if (options != null && options.size() > 0) {
            boolean single = question_type_category_id == 1 || question_type_category_id == 6;
            addText(context, content, single ? "（单选）" : "（多选）", light, 8);
            for (OptionInfo option : options) {
                addText(context, content, option.getOption_name() + ". "
                        + fromHtml(option.getOption_content()), dark, 4);
            }
        }

        Answer answer = small.getAnswer();
        if (answer != null && !TextUtils.isEmpty(answer.getQuestion_small_answer()))
            addText(context, content, "正确答案：" + answer.getQuestion_small_answer(), dark, 8);

        String studentAnswer = small.getExam_question_small_answer();
        boolean right = small.getExam_question_small_is_right() == 1;
        TextView result = addText(context, content, "学生答案："
                + (TextUtils.isEmpty(studentAnswer) ? "未作答" : studentAnswer)
                + (right ? "　✓ 正确" : "　✗ 错误"), 0, 4);
        result.setTextColor(context.getResources().getColor(
                right ? R.color.dialog_answer_right : R.color.dialog_answer_wrong));

        if (showScore)
            addText(context, content, "得分：" + small.getExam_question_small_actual_score() + "/"
                    + small.getExam_question_small_score(), light, 4);
    }

    private static TextView addText(Context context, LinearLayout parent, String text, int color,
                                    int marginTopDp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) TDevice.dp2px(marginTopDp);
        parent.addView(textView, params);
        return textView;
    }

    /**
     * Server HTML as plain text, pictures shown as [图片]; null gives "".
     */
    private static String fromHtml(String html) {
        if (TextUtils.isEmpty(html))
            return "";
        return Html.fromHtml(HTMLUtil.replaceImgTag(html)).toString().trim();
    }
}
