/*
 * Casts both arguments to CategoryItem and compares their category names, for sorting category
 * lists alphabetically.
 */
package app.sorting;

import com.galnonia.englishstories.models.CategoryItem;

import java.util.Comparator;

/**
 * Kind 1 orders category items by name, ignoring case; a missing name sorts first.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstName = ((CategoryItem) first).getCategoryName();
        String secondName = ((CategoryItem) second).getCategoryName();
        // Two missing names compare equal; null against "Love" gives -1, so the unnamed item goes
        // first, and "love" against "Love" gives 0.
        if (firstName == null) {
            return secondName == null ? 0 : -1;
        }
        if (secondName == null) {
            return 1;
        }
        return firstName.compareToIgnoreCase(secondName);
    }
}
