/*
 * Plain holder for one announcement whose fields are all strings, filled through setters and read
 * by MainAdapter when it binds a row.
 */
package com.calraren.htmleditor.announcements;

public class MainData {
    /**
     * Displayed after a "~ " prefix.
     */
    private String announcement_date;
    private String announcement_text;
    private String announcement_title;
	/**
	 * The adapter shows the update button only when this equals "1".
	 */
	private String announcement_update;
	/**
	 * Must hold a decimal integer, since the adapter parses it to compare with 77 before showing
	 * it as a label.
	 */
	private String announcement_version;
    public String getAnnouncement_date() {
        return announcement_date;
    }
    public String getAnnouncement_text() {
        return announcement_text;
    }
    public String getAnnouncement_title() {
        return announcement_title;
    }
	public String getAnnouncement_update() {
		return announcement_update;
	}
    public String getAnnouncement_version() {
        return announcement_version;
    }
    public void setAnnouncement_date(String announcement_date) {
        this.announcement_date = announcement_date;
    }
    public void setAnnouncement_text(String announcement_text) {
        this.announcement_text = announcement_text;
    }
    public void setAnnouncement_title(String announcement_title) {
        this.announcement_title = announcement_title;
    }
	public void setAnnouncement_update(String announcement_update) {
		this.announcement_update = announcement_update;
	}
    public void setAnnouncement_version(String announcement_version) {
        this.announcement_version = announcement_version;
    }
}
