/*
 * Holds one competition group, such as a group stage or knockout round, with its team list and its
 * result rows as CompetitionResultModel objects. It is a plain holder with no logic, and its
 * values are only ever what the setters stored.
 */
package com.lanlania.cup.domain.models;

import java.util.List;

/***
 * وضعیت جدول رقابت
 */

public class CompetitionStandingModel {

    /**
     * شناسه گروه رقابت (منظور فاز گروهی، مرحله حذفی، و امثال اینها) شناسه عددی و یکتا
     */
    private int CompetitionGroupId;

    /***
     * شماره برنامه (شناسه Application)
     */
    private int ApplicationId;
    /***
     * نام گروه رقابت
     */
    private String Name;
    /***
     * زمان، تاریخ و ساعت به فرمت UTC
     */
    private String UpdatedDateUTC;
    /***
     * نام نویسنده یا سیستم
     */
    private String CreateBy;
    /**
     * An opaque string that is stored and returned unchanged.
     */
    private String RecordVersion;
    /**
     * زمان، تاریخ و ساعت به فرمت UTC
     */
    private String CreatedDateUTC;
    /**
     * شناسه رقابت (مانند جام جهانی ) (شناسه عددی و یکتا)
     */
    private int CompetitionId;
    /**
     * The element type is left open, so callers reading this list must cast each entry to the type
     * they expect.
     */
    private List<?> CompetitionGroupTeamModels;
    private List<CompetitionResultModel> CompetitionGroupResultModels;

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

    public List<?> getCompetitionGroupTeamModels() {
        return CompetitionGroupTeamModels;
    }

    public void setCompetitionGroupTeamModels(List<?> CompetitionGroupTeamModels) {
        this.CompetitionGroupTeamModels = CompetitionGroupTeamModels;
    }

    /**
     * Named differently from its setter, but returns the very list passed to
     * setCompetitionGroupResultModels, not a copy. Changes made through either reference are
     * therefore seen by both; the result is null until the setter is called.
     */
    public List<CompetitionResultModel> getResult() {
        return CompetitionGroupResultModels;
    }

    public void setCompetitionGroupResultModels(List<CompetitionResultModel> CompetitionGroupResultModels) {
        this.CompetitionGroupResultModels = CompetitionGroupResultModels;
    }

}
