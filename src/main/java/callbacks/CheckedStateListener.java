package callbacks;

import android.view.View;

import app.ads.AppUtils;

import com.galnonia.englishstories.activities.ArticlesListActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Tag chips of ArticlesListActivity (kind 1): the checked chip's text becomes the article tag and
 * the list is fetched again. With no chip checked the tag is empty, which fetches all articles.
 */
public final class CheckedStateListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Object target;

    public CheckedStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        ArticlesListActivity activity = (ArticlesListActivity) this.target;
        try {
            if (checkedIds.isEmpty()) {
                activity.tag = "";
            } else {
                // Only the first checked id is used. The group is expected to allow a single
                // selection; if several chips are checked, the rest are ignored.
                Chip chip = group.findViewById(checkedIds.get(0));
                // Trimmed, so stray spaces in a chip label never reach the tag the articles are
                // fetched by.
                activity.tag = chip.getText().toString().trim();
            }
            // The fetch callbacks hide the spinner again on every path.
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.loadArticles();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
