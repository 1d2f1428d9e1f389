/*
 * Renders one of two row kinds, fixed by the type given at construction. Type 0 shows Category
 * tiles with a background image and a scale animation on the title; any other value shows
 * MoreAppItem cards whose icon comes from Firebase Storage. context and items are public fields
 * that the owner must set before the list is laid out, because counting and binding read them
 * directly. categoryClickListener is read by CategoryViewHolder when a tile is tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import app.ads.AppUtils;

import com.bumptech.glide.Glide;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Category;
import com.galnonia.englishstories.models.MoreAppItem;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class TrendingAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList items;
    public RefreshListener categoryClickListener;
    /**
     * Set once here. onCreateViewHolder, onBindViewHolder and getItemCount all switch on this
     * field rather than on the per-row type.
     */
    public final int viewType;

    public TrendingAdapter(int type) {
        super();
        this.viewType = type;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                // Type 0 reads items.size() directly, so items must be set first. Other types
                // report 0 while items is null.
                return items.size();
            default:
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (viewType) {
            case 0:
                final var currentItem = (Category) items.get(position);

                // The name and image resource are set only when present. The Glide load below
                // still targets the same ImageView.
                if (currentItem.getCategoryName() != null) {
                    ((CategoryViewHolder) holder).titleView.setText(currentItem.getCategoryName());
                }

                if (currentItem.getImageID() != null) {
                    ((CategoryViewHolder) holder).imageView.setImageResource(currentItem.getImageID());
                }

                // centerInside scales the image down to fit without cropping. DATA keeps the
                // fetched source data on disk.
                var options = new com.bumptech.glide.request.RequestOptions();
                options.centerInside();
                options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);

                // A bitmap from AppUtils.loadCategoryBackground is used when there is one; null
                // falls back to bg_3. Only the bitmap path has an error drawable.
                var bitmap = AppUtils.loadCategoryBackground(context, currentItem.getTypeId());
                if (bitmap != null)
                    Glide.with(context)
                            // (Glide.with = getRetriever(context).get(context))
                            .load(bitmap)
                            .error(R.drawable.clickable)
                            .apply(options)
                            .into(((CategoryViewHolder) holder).imageView);
                else
                    Glide.with(context)
                            // (Glide.with = getRetriever(context).get(context))
                            .load(R.drawable.bg_3)
                            .apply(options)
                            .into(((CategoryViewHolder) holder).imageView);

                // The scale animation restarts on the title at every bind, recycled rows included.
                var animation = AnimationUtils.loadAnimation(context, R.anim.scale);
                ((CategoryViewHolder) holder).titleView.startAnimation(animation);
                break;
            default:
                final var dv = (DetailViewHolder) holder;

                var model = (MoreAppItem) items.get(position);
                dv.titleView.setText(model.getName());

                var subtitle = model.getDescription();
                dv.subtitleView.setText(subtitle);

                var rating = model.getRating();
                // The rating text is shown in priceView.
                dv.priceView.setText(rating);

                try {
                    // The icon URL is treated as a path under the Firebase Storage root. With
                    // DiskCacheStrategy.NONE, nothing is written to Glide's disk cache.
                    var href = model.getIconUrl();

                    var storage = FirebaseStorage.getInstance().getReference();
                    var ref = storage.child(href);

                    Glide.with(context)
                            .load(ref)
                            .error(R.drawable.ic_android)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .into(dv.imageView);

                } catch (final Exception ex) {
                    // A bad path or a failure while setting up the load is logged, and the row
                    // keeps its text.
                    AppUtils.logException(ex);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored. The viewType field picks the layout and holder, matching
        // the casts in onBindViewHolder.
        switch (viewType) {
            case 0: {
                var view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.category_view_item, parent, false);

                return new CategoryViewHolder(this, view);
            }
            default: {
                var view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.detail_cardview_item, parent, false);

                return new DetailViewHolder(this, view);
            }
        }
    }
}
