/*
 * Carries a story's columns as public ints and strings with bean accessors, and has no logic
 * beyond toString. Ph writes title and description back by id, and typeId links a story to the
 * Category whose id it matches.
 */
package com.galnonia.englishstories.models;

import java.io.Serializable;

/**
 * One row of the STORIES table. Serializable, because lists of stories travel as Serializable
 * results from the database thread to the screens.
 */
public final class Story implements Serializable {
	/**
	 * id is the key of the "ID = ?" update in Ph. typeId is what groups a story under a category.
	 */
	public int id, typeId, backgroundId;
	/**
	 * read and favourite are strings, not booleans. A null description makes Ph skip the row
	 * entirely.
	 */
	public String title, description, status, read, favourite, notes, author;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTypeId() {
		return this.typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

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

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRead() {
		return this.read;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public String getFavourite() {
		return this.favourite;
	}

	public void setFavourite(String favourite) {
		this.favourite = favourite;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getBackgroundId() {
		return this.backgroundId;
	}

	public void setBackgroundId(int backgroundId) {
		this.backgroundId = backgroundId;
	}

	@Override
	public String toString() {
		// Leaves out description, status, notes, author and backgroundId, so the output stays
		// short.
		return "Story [id=" + this.id + ", typeId=" + this.typeId + ", title=" + this.title + ", read=" + this.read + ", favourite=" + this.favourite + "]";
	}
}
