/*
 * Record of a quote image: an int id plus the strings p, a, au and favourite, each with a plain
 * getter and setter.
 */
package com.galnonia.englishstories.models;

public final class QuoteImage {
	public int id;
	public String p, a, au, favourite;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * getP and getImagePath return the same field, so both read whatever setP stored.
	 */
	public String getP() {
		return this.p;
	}

	public void setP(String quoteUrl) {
		this.p = quoteUrl;
	}

	// The image path, relative to the content server's base URL.
	public String getImagePath() {
		return this.p;
	}

	public String getA() {
		return this.a;
	}

	public void setA(String quote) {
		this.a = quote;
	}

	public String getAu() {
		return this.au;
	}

	public void setAu(String author) {
		this.au = author;
	}

	public String getFavourite() {
		return this.favourite;
	}

	public void setFavourite(String stat) {
		this.favourite = stat;
	}

	/**
	 * Only id decides equality, and hashCode returns it unchanged. Records with matching ids but
	 * different p, a, au or favourite values are treated as one.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		QuoteImage other = (QuoteImage) obj;
		return this.id == other.id;
	}

	@Override
	public int hashCode() {
		return this.id;
	}

	/**
	 * Lists all five fields, with favourite before au.
	 */
	@Override
	public String toString() {
		return "QuoteImage [id=" + this.id + ", p=" + this.p + ", a=" + this.a + ", favourite=" + this.favourite + ", au=" + this.au + "]";
	}
}
