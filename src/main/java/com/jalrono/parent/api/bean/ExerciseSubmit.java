package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * Body of /exercise/submit. OSChinaApi.exercise_submit posts it as JSON through a plain Gson, so
 * its field names are the keys sent. Nothing builds one.
 */
public class ExerciseSubmit implements Serializable {
}
