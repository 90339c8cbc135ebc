/*
 * Holds one team's row in a competition group's results table: match counts, goals, goal
 * difference and points, plus record identifiers and the team's full details. It is a plain holder
 * with a getter and setter for each field and no logic, so every value is exactly what was last
 * set and nothing is recalculated.
 */
package com.lanlania.cup.domain.models;

/**
 * نتایج بازیها (و جدول رده بندی)
 */
public class CompetitionResultModel {

    /**
     * شماره یکتای رکورد ثفت شده
     */
    private int CompetitionGroupResultId;
    /**
     * شماره یکتای Application
     */
    private int ApplicationId;
    /**
     * شناسه رقابت
     */
    private int CompetitionId;
    /**
     * شناسه گروهی رقابت (مثلا گروه C از جام جهانی، یا یکهشتم نهایی جام جهانی)
     */
    private int CompetitionGroupId;
    /**
     * شناسه تیم
     */
    private int TeamId;
    /***
     * تعداد بازیها
     */

    private int Played;
    /**
     * تعداد بردها
     */
    private int Won;
    /**
     * تعداد مساوی ها
     */

    private int Drawn;
    /**
     * تعداد باخت ها
     */
    private int Lost;
    /**
     * تعداد گل زده
     */

    private int GoalsFor;
    /**
     * تعداد گل خورده
     */
    private int GoalsAgainst;

    /**
     * اختلاف گل
     */
    private int GoalDifference;
    /**
     * امتیازات تیم
     */
    private int Points;

    /**
     * Kept as an opaque string; nothing in this class reads or compares it.
     */
    private String RecordVersion;

    /**
     * زمان، تاریخ و ساعت به فرمت UTC برای ایجاد رکورد
     */
    private String CreatedDateUTC;
    /**
     * زمان، تاریخ و ساعت به فرمت UTC برای رکورد
     */

    private String UpdatedDateUTC;
    /**
     * مشخصات کامل تیم مربوطه
     */
    private TeamModel TeamModel;

    public int getCompetitionGroupResultId() {
        return CompetitionGroupResultId;
    }

    public void setCompetitionGroupResultId(int competitionGroupResultId) {
        this.CompetitionGroupResultId = competitionGroupResultId;
    }

    public int getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(int applicationId) {
        this.ApplicationId = applicationId;
    }

    public int getCompetitionId() {
        return CompetitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.CompetitionId = competitionId;
    }

    public int getCompetitionGroupId() {
        return CompetitionGroupId;
    }

    public void setCompetitionGroupId(int competitionGroupId) {
        this.CompetitionGroupId = competitionGroupId;
    }

    /**
     * TeamId and TeamModel are stored independently, so changing one does not update the other.
     */
    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int teamId) {
        this.TeamId = teamId;
    }

    /**
     * Played is not checked against Won, Drawn and Lost; a row with 3 wins, 1 draw and 0 losses
     * still reports whatever Played was set to.
     */
    public int getPlayed() {
        return Played;
    }

    public void setPlayed(int played) {
        this.Played = played;
    }

    public int getWon() {
        return Won;
    }

    public void setWon(int won) {
        this.Won = won;
    }

    public int getDrawn() {
        return Drawn;
    }

    public void setDrawn(int drawn) {
        this.Drawn = drawn;
    }

    public int getLost() {
        return Lost;
    }

    public void setLost(int lost) {
        this.Lost = lost;
    }

    public int getGoalsFor() {
        return GoalsFor;
    }

    public void setGoalsFor(int goalsFor) {
        this.GoalsFor = goalsFor;
    }

    public int getGoalsAgainst() {
        return GoalsAgainst;
    }

    public void setGoalsAgainst(int goalsAgainst) {
        this.GoalsAgainst = goalsAgainst;
    }

    /**
     * Stored as given, not computed: with GoalsFor 5 and GoalsAgainst 2 it reads 3 only if 3 was
     * set. It stays 3 after GoalsFor changes to 6, until setGoalDifference is called again.
     */
    public int getGoalDifference() {
        return GoalDifference;
    }

    public void setGoalDifference(int goalDifference) {
        this.GoalDifference = goalDifference;
    }

    /**
     * Also stored as given; no weighting of wins, draws or losses is applied here.
     */
    public int getPoints() {
        return Points;
    }

    public void setPoints(int points) {
        this.Points = points;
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
     * Returns null until setTeamModel is called, since the field has no default.
     */
    public TeamModel getTeamModel() {
        return TeamModel;
    }

    public void setTeamModel(TeamModel teamModel) {
        this.TeamModel = teamModel;
    }
}
