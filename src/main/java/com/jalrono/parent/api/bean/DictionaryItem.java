package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * One entry of DictionaryInfo's status and subject_id lists. No field of it is read.
 */
public class DictionaryItem implements Serializable {
}
