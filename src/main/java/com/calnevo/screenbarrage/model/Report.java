/*
 * Bmob-stored report against some object, recording who reported it, the type and reason, and an
 * int dispose state.
 */
package com.calnevo.screenbarrage.model;

import cn.bmob.v3.BmobObject;

public class Report extends BmobObject {
    /**
     * Named int codes; the dispose field of a new Report starts at 0, which equals neither of
     * them.
     */
    public static final int IGNORE = 2;
    public static final int DELETE = 1;

    //举报分类
    private String reportType;
    private String reportObjectId;
    private UserBmob reportUser;
    private String reportUserId;
    private String reportReason;
    /**
     * Plain int rather than boolean; setDispose accepts any value without checking it against the
     * constants.
     */
    private int dispose;

    /**
     * Returns the stored int as is, so a caller compares it with values such as DELETE.
     */
    public int isDispose() {
        return dispose;
    }

    public void setDispose(int dispose) {
        this.dispose = dispose;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportObjectId() {
        return reportObjectId;
    }

    public void setReportObjectId(String reportObjectId) {
        this.reportObjectId = reportObjectId;
    }

    public UserBmob getReportUser() {
        return reportUser;
    }

    public void setReportUser(UserBmob reportUser) {
        this.reportUser = reportUser;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }
}
