package com.galnonia.englishstories.models;

/**
 * A row of the category list: a category tile plus its id and the drawable shown for it. The
 * category id is the STORIES.TYPE_ID of its stories.
 */
public final class Category extends CategoryItem {
	public int categoryId;
	/**
	 * Boxed, so it stays null until setImageID is called. Unboxing an unset value throws.
	 */
	public Integer imageID;

	public int getCategoryId() {
		return this.categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public Integer getImageID() {
		return this.imageID;
	}

	public void setImageID(int imageID) {
		this.imageID = imageID;
	}
}
