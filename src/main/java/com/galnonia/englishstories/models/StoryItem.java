package com.galnonia.englishstories.models;

/**
 * An entry of the related list on the article screen; the lists hold articles.
 */
public interface StoryItem {
	/**
	 * The id that identifies an entry. For Article it is also the equality key.
	 */
	int getId();
}
