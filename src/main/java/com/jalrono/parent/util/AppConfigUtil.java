/*
 * Builds fixed option lists of subjects and mastery levels, each entry an id paired with its
 * Chinese label. Index 0 gives the full list, and an index equal to an id gives just that entry.
 * Every call builds a new list, and the class keeps no state.
 */
package com.jalrono.parent.util;

import com.jalrono.parent.api.bean.ErrorBookSubjectInfo;
import com.jalrono.parent.api.bean.MasterInfo;

import java.util.ArrayList;
import java.util.List;

public class AppConfigUtil {
    /**
     * Example: index 3 yields one entry (3, "数学"), and index 0 yields nine entries with ids 1 to 9
     * in order. An index like -1 or 10 matches no case, so the list comes back empty, never null.
     */
    public static List<ErrorBookSubjectInfo> getSubjectList(int index) {
        List<ErrorBookSubjectInfo> subject_list = new ArrayList<>();
        // These ids and labels are repeated in the switch below, so a new subject must be added in
        // both places to be reachable both ways.
        if (index == 0) {
            //全部
            subject_list.add(new ErrorBookSubjectInfo(1, "语文"));
            subject_list.add(new ErrorBookSubjectInfo(2, "英语"));
            subject_list.add(new ErrorBookSubjectInfo(3, "数学"));
            subject_list.add(new ErrorBookSubjectInfo(4, "物理"));
            subject_list.add(new ErrorBookSubjectInfo(5, "化学"));
            subject_list.add(new ErrorBookSubjectInfo(6, "生物"));
            subject_list.add(new ErrorBookSubjectInfo(7, "政治"));
            subject_list.add(new ErrorBookSubjectInfo(8, "历史"));
            subject_list.add(new ErrorBookSubjectInfo(9, "地理"));
        } else {
            // Each case yields a one-element list whose id equals the index.
            switch (index) {
                case 1:
                    subject_list.add(new ErrorBookSubjectInfo(1, "语文"));
                    break;
                case 2:
                    subject_list.add(new ErrorBookSubjectInfo(2, "英语"));
                    break;
                case 3:
                    subject_list.add(new ErrorBookSubjectInfo(3, "数学"));
                    break;
                case 4:
                    subject_list.add(new ErrorBookSubjectInfo(4, "物理"));
                    break;
                case 5:
                    subject_list.add(new ErrorBookSubjectInfo(5, "化学"));
                    break;
                case 6:
                    subject_list.add(new ErrorBookSubjectInfo(6, "生物"));
                    break;
                case 7:
                    subject_list.add(new ErrorBookSubjectInfo(7, "政治"));
                    break;
                case 8:
                    subject_list.add(new ErrorBookSubjectInfo(8, "历史"));
                    break;
                case 9:
                    subject_list.add(new ErrorBookSubjectInfo(9, "地理"));
                    break;
            }
        }
        return subject_list;
    }

    /**
     * Same pattern for mastery levels: index 0 gives all four levels, ids 1 to 4 in order. Index 2
     * gives only (2, "略懂"), and any other value gives an empty list.
     */
    public static List<MasterInfo> getMasterList(int index) {
        List<MasterInfo> subject_list = new ArrayList<>();
        if (index == 0) {
            //全部
            subject_list.add(new MasterInfo(1, "不懂"));
            subject_list.add(new MasterInfo(2, "略懂"));
            subject_list.add(new MasterInfo(3, "基本懂"));
            subject_list.add(new MasterInfo(4, "完全懂"));
        } else {
            switch (index) {
                case 1:
                    subject_list.add(new MasterInfo(1, "不懂"));
                    break;
                case 2:
                    subject_list.add(new MasterInfo(2, "略懂"));
                    break;
                case 3:
                    subject_list.add(new MasterInfo(3, "基本懂"));
                    break;
                case 4:
                    subject_list.add(new MasterInfo(4, "完全懂"));
                    break;
            }
        }
        return subject_list;
    }
}
