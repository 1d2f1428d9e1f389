/*
 * Keeps an article's fields in public fields with bean accessors beside them, so either form reads
 * the same value. It implements StoryItem through getId and is Serializable. equals, hashCode and
 * toString read only a few of the fields, so two articles whose other fields differ can still be
 * equal.
 */
package com.galnonia.englishstories.models;

import java.io.Serializable;
import java.util.List;

/**
 * One document of the Firestore "articles" collection. The public no-argument constructor and the
 * getters and setters let the document be mapped onto it by property name. Compared by id alone.
 */
public final class Article implements StoryItem, Serializable {
	/**
	 * id drives identity: two Articles with the same id are equal and hash alike even if every
	 * other field differs.
	 */
	public int id;
	/**
	 * Any of these may be null; toString then prints the word null for type or title.
	 */
	public String title, content, type, author, imgSrc, src, imgPath, header;
	public List<String> tags;

	/**
	 * Leaves id at 0 and every reference field null until the setters run.
	 */
	public Article() {
	}

	@Override
	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getTags() {
		return this.tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getImgSrc() {
		return this.imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String getSrc() {
		return this.src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getImgPath() {
		return this.imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getHeader() {
		return this.header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class check; since Article is final, only another Article gets past it.
		if (getClass() != obj.getClass())
			return false;
		Article other = (Article) obj;
		return this.id == other.id;
	}

	@Override
	public int hashCode() {
		// The hash is the id itself, so it agrees with equals: id 7 hashes to 7.
		return this.id;
	}

	@Override
	public String toString() {
		// Prints only id, type and title, e.g. "Article [id=3, type=null, title=null]" for a new
		// article whose id was set to 3.
		return "Article [id=" + this.id + ", type=" + this.type + ", title=" + this.title + "]";
	}
}
