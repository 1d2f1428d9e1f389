/*
 * Callback that receives the position of a tapped TrendingAdapter category tile.
 */
package app.adapters;

public interface RefreshListener {
    void onCategoryClick(int position);
}
