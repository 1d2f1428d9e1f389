/*
 * Serializable record of one image's id, path, URL and author, with plain accessors.
 */
package com.galnonia.englishstories.models;

import java.io.Serializable;

public final class ImageInfo implements Serializable {
	public int id;
	public String imgPath, imgUrl, imgAuthor;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImgPath() {
		return this.imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getImgUrl() {
		return this.imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgAuthor() {
		return this.imgAuthor;
	}

	public void setImgAuthor(String imgAuthor) {
		this.imgAuthor = imgAuthor;
	}

	/**
	 * Identity rests on id alone: equals compares only ids and hashCode returns the id itself. Two
	 * records with different paths but the same id therefore count as duplicates in sets and as
	 * the same map key.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ImageInfo other = (ImageInfo) obj;
		return this.id == other.id;
	}

	@Override
	public int hashCode() {
		return this.id;
	}
}
