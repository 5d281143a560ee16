/*
 * Plain holder for a package name and a top activity name, both defaulting to empty strings.
 */
package com.jalrono.parent.bean;

public class TopActivityInfo {
    public String packageName = "";
    public String topActivityName = "";
}
