package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * One entry of DivisionResult's division list. No field of it is read.
 */
public class DivisionInfo implements Serializable {
}
