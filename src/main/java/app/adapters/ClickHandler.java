package app.adapters;

/**
 * Host of the story pager's pages (MainActivity). StoryViewHolder keeps it and casts it back to
 * MainActivity on a tap, so it declares no methods.
 */
public interface ClickHandler {
}
