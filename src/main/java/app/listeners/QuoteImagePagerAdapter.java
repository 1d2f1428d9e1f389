package app.listeners;

import android.database.DataSetObservable;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewpager.widget.PagerAdapter;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;

/**
 * Page adapter for the image quotes, read from MainActivity's static list.
 */
public final class QuoteImagePagerAdapter extends PagerAdapter {

    public final DetailQuoteImageActivity activity;
    public final LayoutInflater inflater;
    public AppCompatImageView imageView;

    public QuoteImagePagerAdapter(DetailQuoteImageActivity activity) {
        this.activity = activity;
        new DataSetObservable();
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        // With no list the count is 1, not 0, so the pager always has one page.
        return MainActivity.imageQuotes != null ? MainActivity.imageQuotes.size() : 1;
    }
}
