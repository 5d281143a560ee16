/*
 * Groups two lists of DictionaryItem entries, one under status and one under subject_id. Despite
 * its name, subject_id here is a list of items, not a numeric id. Both lists stay null until set.
 */
package com.jalrono.parent.api.bean;

import java.io.Serializable;
import java.util.List;

public class DictionaryInfo implements Serializable {

  List<DictionaryItem> status;
  List<DictionaryItem> subject_id;

  public List<DictionaryItem> getStatus() {
    return status;
  }

  public void setStatus(List<DictionaryItem> status) {
    this.status = status;
  }

  public List<DictionaryItem> getSubject_id() {
    return subject_id;
  }

  public void setSubject_id(List<DictionaryItem> subject_id) {
    this.subject_id = subject_id;
  }
}
