/*
 * Holds one knowledge point's name, which reads null until set.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * 知识点.
 */
public class KnowledgeInfo implements Serializable {
    String knowledge_name;

    public String getKnowledge_name() {
        return knowledge_name;
    }
}
