/*
 * Lists category items in one of two layouts fixed at construction. Mode 0 shows topic rows with a
 * cycling header colour, a numbered header icon and an optional Lottie animation. Mode 1 shows
 * image tiles loaded through Glide. The final mode picks both the holder type in
 * onCreateViewHolder and the branch in onBindViewHolder, so the holder cast in each branch
 * matches. Topic row taps reach the public onItemClickListener through TopicViewHolder.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

// animation.UserAction (LottieAnimationView.UserActionTaken) is recorded by LottieAnimationView.playAnimation.
import app.ads.AppUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.CategoryItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
// imagescale.ScaleTransformation (Glide's CenterInside) is applied by RequestOptions.centerInside.

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import text.StringConcat;

public final class ArticleAdapter extends RecyclerView.Adapter {

    // 0: topic list with header icons, 1: category list with images
    public final int mode;
    public ArrayList categories;
    public Context context;
    public ItemClickListener onItemClickListener;

    @Override
    public final int getItemCount() {

        // The list is required here. The no-argument constructor leaves it and context null, so
        // both must be assigned before the adapter is attached.
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                CategoryItem item = (CategoryItem) categories.get(position);
                TopicViewHolder topicHolder = (TopicViewHolder) viewHolder;

                topicHolder.titleText.setText(item.getCategoryName());

                final int[] colors = new int[]{R.color.header_color_1, R.color.header_color_2, R.color.header_color_3,
                        R.color.header_color_4};
                // Colours repeat every four rows: position 5 uses 5 % 4 = 1, the second header
                // colour.
                topicHolder.backgroundView.setBackgroundResource(colors[position % 4]);

                final Resources resources = context.getResources();
                // The icon is found by name: position 3 looks up drawable "header_icon3".
                // getIdentifier returns 0 when no such resource exists.
                final String iconName = StringConcat.concat("drawable/header_icon", position);
                final String packageName = context.getPackageName();
                final int resourceId = resources.getIdentifier(iconName, "drawable", packageName);

                topicHolder.iconView.setImageResource(resourceId);

                topicHolder.titleText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_slide_side));
                int categoryId = item.getTypeId();
                // Only rows whose type id appears in MainActivity.lastSource play their animation.
                if (MainActivity.lastSource.contains(String.valueOf(categoryId))) {
                    LottieAnimationView animationView = topicHolder.animationView;
                    animationView.playAnimation();
                    // (playAnimation records the PLAY_OPTION user action and starts the Lottie drawable)
                }
                return;
            }
            default: {
                CategoryItem item = (CategoryItem) categories.get(position);
                SelectableViewHolder imageViewHolder = (SelectableViewHolder) viewHolder;
                imageViewHolder.titleView.setText(item.getCategoryName());
                // Centres the image inside the view without cropping and lets Glide choose what to
                // keep in its disk cache.
                BaseRequestOptions options = new RequestOptions();
                options.centerInside();
                options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                int typeId = item.getTypeId();
                // Only a stored bitmap gets the error drawable. Without one, the bundled
                // placeholder resource is loaded directly.
                Bitmap bitmap = AppUtils.loadCategoryBackground(context, typeId);
                // Prefer the stored category image, fall back to the bundled one
                (bitmap != null
                        ? (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(bitmap).error(R.drawable.category_image_error)
                        : com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.story_image_placeholder)))
                        .apply(options).into(imageViewHolder.iconView);
                imageViewHolder.titleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_slide_side));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The mode, not viewType, decides the layout; getItemViewType is not overridden, so every
        // row shares one type.
        switch (mode) {
            case 0:
                return new TopicViewHolder(this, LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_list_select_topic, viewGroup, false));
            default:
                return new SelectableViewHolder(this, LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_category_tile, viewGroup, false));
        }
    }

    /**
     * The context-and-list constructor selects image-tile mode 1.
     */
    public ArticleAdapter(Context context, ArrayList categories) {
        this.mode = 1;
        this.categories = categories;
        this.context = context;
    }

    /**
     * Selects topic mode 0, leaving the list and context to be set afterwards.
     */
    public ArticleAdapter() {
        this.mode = 0;
    }
}
