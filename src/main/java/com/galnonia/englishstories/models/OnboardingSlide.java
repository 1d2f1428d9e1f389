package com.galnonia.englishstories.models;

/**
 * One intro page: title, description and the drawable resource shown above them.
 */
public final class OnboardingSlide {
	public String title, description;
	/**
	 * A drawable resource id, not image data. It stays 0 until set, and 0 names no resource.
	 */
	public int image;

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getImage() {
		return this.image;
	}

	public void setImage(int image) {
		this.image = image;
	}
}
