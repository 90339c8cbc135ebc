package com.lanlania.cup.domain.models;

/**
 * گروه رقابت‌ها
 */
public class CompetitionGroupModel {


    /**
     * شناسه گروه رقابت (منظور فاز گروهی، مرحله حذفی، و امثال اینها) شناسه عددی و یکتا
     */

    private int CompetitionGroupId;
    /**
     * شماره برنامه (شناسه Application)
     */

    private int ApplicationId;
    /**
     * نام گروه رقابت
     */

    private String Name;
    /**
     * زمان، تاریخ و ساعت به فرمت UTC
     */

    private String UpdatedDateUTC;
    /**
     * نام نویسنده یا سیستم
     */

    private String CreateBy;

    /**
     * Kept as the raw string received. This class never parses or compares it.
     */
    private String RecordVersion;
    /**
     * زمان، تاریخ و ساعت به فرمت UTC
     */

    private String CreatedDateUTC;
    /***
     * شناسه رقابت (مانند جام جهانی ) (شناسه عددی و یکتا)
     */

    private int CompetitionId;

    /**
     * Plain data holder. The setters accept any value without checks, and nothing ties
     * CompetitionId to an existing CompetitionModel.
     */
    public int getCompetitionGroupId() {
        return CompetitionGroupId;
    }

    public void setCompetitionGroupId(int competitionGroupId) {
        this.CompetitionGroupId = competitionGroupId;
    }

    public int getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(int applicationId) {
        this.ApplicationId = applicationId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Both UTC timestamps are plain strings. Parsing them for display or ordering is left to the
     * caller.
     */
    public String getUpdatedDateUTC() {
        return UpdatedDateUTC;
    }

    public void setUpdatedDateUTC(String updatedDateUTC) {
        this.UpdatedDateUTC = updatedDateUTC;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        this.CreateBy = createBy;
    }

    public String getRecordVersion() {
        return RecordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.RecordVersion = recordVersion;
    }

    public String getCreatedDateUTC() {
        return CreatedDateUTC;
    }

    public void setCreatedDateUTC(String createdDateUTC) {
        this.CreatedDateUTC = createdDateUTC;
    }

    public int getCompetitionId() {
        return CompetitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.CompetitionId = competitionId;
    }
}
