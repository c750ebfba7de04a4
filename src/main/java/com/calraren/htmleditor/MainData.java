/*
 * Plain holder of one project row. All five fields are strings with no default, so any field that
 * was never set reads as null. The fragments fill it through the setters and MainAdapter reads it
 * through the getters. Nothing checks the values, so they are displayed exactly as set.
 */
package com.calraren.htmleditor;

/**
 * One row of the first generation's project list (html_projects/fetch.php), as the project fragments set it.
 */
public class MainData {
    /**
     * Kept as text, like every other field; MainAdapter only puts a # in front of it.
     */
    private String project_id;
    private String project_date;
    private String project_name;
    private String project_description;
    private String project_creator;

    public String getProject_id() {
        return project_id;
    }
    public String getProject_date() {
        return project_date;
    }
    public String getProject_name() {
        return project_name;
    }
    public String getProject_description() {
        return project_description;
    }
    public String getProject_creator() {
        return project_creator;
    }
    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
    public void setProject_date(String project_date) {
        this.project_date = project_date;
    }
    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
    public void setProject_description(String project_description) {
        this.project_description = project_description;
    }
    public void setProject_creator(String project_creator) {
        this.project_creator = project_creator;
    }
}
