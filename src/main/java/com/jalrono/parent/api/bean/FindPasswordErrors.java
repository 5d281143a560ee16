package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * The errors part of a failed password change (CommonResult). No field of it is read.
 */
public class FindPasswordErrors implements Serializable {
}
