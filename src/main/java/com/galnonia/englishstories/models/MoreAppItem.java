/*
 * Holds one listed app's name, description, package name, icon path and rating with bean
 * accessors, and has no logic.
 */
package com.galnonia.englishstories.models;

/**
 * One entry of the "more apps" list; iconUrl is a Firebase Storage path.
 */
public final class MoreAppItem {
	/**
	 * rating is kept as text. The trending-apps click hands packageName to AppUtils.openPlayStore.
	 */
	public String name, description, packageName, iconUrl, rating;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getRating() {
		return this.rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}
}
