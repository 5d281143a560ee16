/*
 * Serializable link between a stage feedback form and one knowledge point: its own int id, the
 * feedback and knowledge ids as strings, and the nested KnowledgeInfo. StageFeebackInfo keeps a
 * list of these.
 */
package com.jalrono.parent.app.bean;

import com.jalrono.parent.api.bean.KnowledgeInfo;

import java.io.Serializable;

/**
 * 反馈表知识点信息信息
 */
public class FeedbackKnowledgeInfo implements Serializable {
    int stage_feedback_knowledge_id;
    /**
     * String here, while StageFeebackInfo.stage_feedback_id is an int, so matching the two needs a
     * conversion.
     */
    String stage_feedback_id;
    String knowledge_id; //知识点 id
    KnowledgeInfo knowledge; // 知识点信息

    public int getStage_feedback_knowledge_id() {
        return stage_feedback_knowledge_id;
    }

    public void setStage_feedback_knowledge_id(int stage_feedback_knowledge_id) {
        this.stage_feedback_knowledge_id = stage_feedback_knowledge_id;
    }

    public String getStage_feedback_id() {
        return stage_feedback_id;
    }

    public void setStage_feedback_id(String stage_feedback_id) {
        this.stage_feedback_id = stage_feedback_id;
    }

    public String getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(String knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public KnowledgeInfo getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(KnowledgeInfo knowledge) {
        this.knowledge = knowledge;
    }
}
