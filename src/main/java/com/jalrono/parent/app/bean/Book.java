package com.jalrono.parent.app.bean;

import java.io.Serializable;

/**
 * 错题书
 */
public class Book implements Serializable {
}
