/*
 * Holds a category's display name, section type and type id as public fields with bean accessors,
 * and has no other logic. Category extends it with its own id and drawable.
 */
package com.galnonia.englishstories.models;

import java.io.Serializable;

/**
 * A category tile: its display name, the STORIES.TYPE_ID it stands for and the section type.
 */
public class CategoryItem implements Serializable {
	public String type, categoryName;
	/**
	 * Stays 0 until setTypeId is called.
	 */
	public int typeId;

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCategoryName() {
		return this.categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getTypeId() {
		return this.typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	@Override
	public String toString() {
		return "CategoryItem [typeId=" + this.typeId + ", categoryName=" + this.categoryName + ", type=" + this.type + "]";
	}
}
