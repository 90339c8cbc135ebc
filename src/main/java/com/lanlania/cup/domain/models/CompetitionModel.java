package com.lanlania.cup.domain.models;

import java.util.List;

/**
 * مسابقات
 */
public class CompetitionModel {

    /**
     * شناسه رقابت (مانند جام جهانی ) (شناسه عددی و یکتا)
     */

    private int CompetitionId;
    /**
     * شناسه شماره یکتای Application در نظر گرفته شده برای موضوعات ورزشی
     */

    private int ApplicationId;
    /**
     * شناسه ورزش ( مانند فوتبال)
     */

    private int SportId;
    /**
     * شناسه نوع رقابت
     */
    private int CompetitionTypeId;

    /***
     * اسم رقابت (مثلا جام جهانی)
     */
    private String Name;
    /**
     * رشته کوتاه رقابت (در فارسی)
     */

    private String Slug;

    /***
     *سال مرجع رقابت (مثلا سال 1396)
     */

    private Integer Year;
    /**
     * یک عدد (برای مرتب سازی رقابت ها)
     */
    private int OrderId;
    /**
     * لینک عکس مربوط به رقابت
     */
    private String ImageUrl;
    /**
     * سال دقیق شروع رقابت (مثلا سال 1996 میلادی)
     */

    private Integer StartYear;
    /**
     * سال دقیق پایان رقابت (مثلا سال 1996 میلادی)
     */

    private Integer EndYear;
    /**
     * تاریخ دقیق شروع رقابت (مثلا 1396/02/02)
     */

    private String StartDate;
    /**
     * تاریخ دقیق پایان رقابت
     */

    private String EndDate;
    /**
     * اگر تیکدار باشد، یعنی به شکل منطقی از دیتابیس حذف شده است
     */

    private boolean Deleted;
    /**
     * نویسنده رکورد
     */

    private String CreateBy;

    private String RecordVersion;
    /**
     * زمان، تاریخ و ساعت به فرمت UTC
     */

    private String CreatedDateUTC;
    /**
     * زمان، تاریخ و ساعت به فرمت UTC
     */

    private String UpdatedDateUTC;


    /**
     * گروه‌های رقابت
     */
    private List<CompetitionGroupModel> CompetitionGroupModels;

    /**
     * Plain data holder with no validation. Dates, years and the deleted flag are stored exactly
     * as set and never checked against each other.
     */
    public int getCompetitionId() {
        return CompetitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.CompetitionId = competitionId;
    }

    public int getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(int applicationId) {
        this.ApplicationId = applicationId;
    }

    public int getSportId() {
        return SportId;
    }

    public void setSportId(int sportId) {
        this.SportId = sportId;
    }

    public int getCompetitionTypeId() {
        return CompetitionTypeId;
    }

    public void setCompetitionTypeId(int competitionTypeId) {
        this.CompetitionTypeId = competitionTypeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getSlug() {
        return Slug;
    }

    public void setSlug(String slug) {
        this.Slug = slug;
    }

    /**
     * Year, StartYear and EndYear are Integer, not int, so each can be null when absent. Check for
     * null before unboxing to int, or a NullPointerException follows.
     */
    public Integer getYear() {
        return Year;
    }

    public void setYear(Integer year) {
        this.Year = year;
    }

    /**
     * OrderId is only a sort key. This class never sorts competitions or its own group list.
     */
    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        this.OrderId = orderId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public Integer getStartYear() {
        return StartYear;
    }

    public void setStartYear(Integer startYear) {
        this.StartYear = startYear;
    }

    public Integer getEndYear() {
        return EndYear;
    }

    public void setEndYear(Integer endYear) {
        this.EndYear = endYear;
    }

    /**
     * Start and end dates are raw strings such as "1396/02/02" and are never parsed here.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    /**
     * A deleted record is still returned. Filtering out logically deleted competitions is the
     * caller's job.
     */
    public boolean isDeleted() {
        return Deleted;
    }

    public void setDeleted(boolean deleted) {
        this.Deleted = deleted;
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

    public String getUpdatedDateUTC() {
        return UpdatedDateUTC;
    }

    public void setUpdatedDateUTC(String updatedDateUTC) {
        this.UpdatedDateUTC = updatedDateUTC;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it change this
     * model.
     */
    public List<CompetitionGroupModel> getCompetitionGroupModels() {
        return CompetitionGroupModels;
    }

    public void setCompetitionGroupModels(List<CompetitionGroupModel> competitionGroupModels) {
        this.CompetitionGroupModels = competitionGroupModels;
    }
}
