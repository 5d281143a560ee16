/*
 * Describes one collected wrong question: its ids, content and analysis text, knowledge name,
 * subject, campus and company ids, collection time, options and a collected flag. Every member is
 * a plain accessor except the image getter. That getter turns a stored relative path into a full
 * address by adding a fixed host prefix, then writes the result back into the field. After the
 * first read, later reads and any serialization of the field therefore see the prefixed form.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorQuestion implements Serializable {
    /**
     * question_id and the collect id are strings, while the subject, campus and company ids are
     * ints that read 0 when absent.
     */
    String question_id;
    String error_question_collect_img;
    String error_question_collect_id;
    String question_analysis;
    String question_small_content;
    /**
     * q_count is held as a String, so any arithmetic on it needs parsing first.
     */
    String q_count;
    int is_collect;
    String knowledge_name;
    int subject_id;
    int campus_id;
    int company_id;
    String collect_time;
    List<OptionInfo> options;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getKnowledge_name() {
        return knowledge_name;
    }

    public void setKnowledge_name(String knowledge_name) {
        this.knowledge_name = knowledge_name;
    }

    public String getQuestion_small_content() {
        return question_small_content;
    }

    public void setQuestion_small_content(String question_small_content) {
        this.question_small_content = question_small_content;
    }

    public String getQuestion_analysis() {
        return question_analysis;
    }

    public void setQuestion_analysis(String question_analysis) {
        this.question_analysis = question_analysis;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getError_question_collect_id() {
        return error_question_collect_id;
    }

    public void setError_question_collect_id(String error_question_collect_id) {
        this.error_question_collect_id = error_question_collect_id;
    }

    /**
     * Returns null or empty values unchanged. A value that contains the host marker after its
     * first character is returned as is. Any other value gets the prefix and is stored, so a
     * second call finds the marker and does not add the prefix again. For example, "img/a.png"
     * becomes the prefix followed by "img/a.png".
     */
    public String getError_question_collect_img() {
        if (error_question_collect_img != null && !error_question_collect_img.equals("")) {
            // A full address has its scheme before the host name, so the marker sits past index 0
            // and the value is kept as it is.
            if (error_question_collect_img.indexOf("statics.example") > 0) {
                return error_question_collect_img;
            }
            // Assigning to the field instead of a local variable is what stops repeated calls from
            // adding the prefix twice.
            error_question_collect_img = "https://statics.example/" + error_question_collect_img;
        }
        return error_question_collect_img;
    }

    public void setError_question_collect_img(String error_question_collect_img) {
        this.error_question_collect_img = error_question_collect_img;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }

    public String getQ_count() {
        return q_count;
    }

    public void setQ_count(String q_count) {
        this.q_count = q_count;
    }

    public List<OptionInfo> getOptions() {
        return options;
    }

    public void setOptions(List<OptionInfo> options) {
        this.options = options;
    }
}
