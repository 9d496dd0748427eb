package com.demo.module_yyt_public.bean.post;

/** One row of a staff member's education history, sent in the archive's eduInfo JSON: school, level code "0"-"6", from and to (yyyy-MM-dd). */
public class EduInfo {

    private String school;
    private String education;
    private String startTime;
    private String endTime;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
