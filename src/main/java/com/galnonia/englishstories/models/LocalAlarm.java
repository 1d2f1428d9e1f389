/*
 * Plain holder for an alarm's id, time text, AM/PM text, hour, minute and on/off flag, with no
 * checks on any value.
 */
package com.galnonia.englishstories.models;

public final class LocalAlarm {
	long alarmID;
	String alarmTime, alarmTimeAM_PM;
	/**
	 * Stored exactly as given. Nothing links them to alarmTime, so the numeric and text forms stay
	 * in step only if callers set both.
	 */
	private int hour, minute;
	boolean isAlarmOn;

	public long getAlarmID() {
		return alarmID;
	}

	public void setAlarmID(long alarmID) {
		this.alarmID = alarmID;
	}

	public boolean isAlarmOn() {
		return this.isAlarmOn;
	}

	public void setAlarmOn(boolean isAlarmOn) {
		this.isAlarmOn = isAlarmOn;
	}

	public String getAlarmTime() {
		return this.alarmTime;
	}

	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}

    public String getAlarmTimeAM_PM() {
        return this.alarmTimeAM_PM;
    }

    public void setAlarmTimeAM_PM(String alarmTime) {
        this.alarmTimeAM_PM = alarmTime;
    }

	public int getHour() {
		return this.hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return this.minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	/**
	 * The AM/PM text is left out. Hour and minute are read through their getters while the other
	 * fields are read directly.
	 */
	@Override
	public String toString() {
		return "LocalAlarm: {alarmID=" + this.alarmID + ", alarmTime=" + this.alarmTime + ", isAlarmOn=" + this.isAlarmOn + ", hour=" + getHour() + ", min=" + getMinute() + "}";
	}
}
