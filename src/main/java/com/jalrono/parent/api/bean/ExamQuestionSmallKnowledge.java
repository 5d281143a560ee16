package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * One knowledge point of a small question (ExamQuestionSmall.exam_question_small_knowledge). No
 * field of it is read.
 */
public class ExamQuestionSmallKnowledge implements Serializable {
}
