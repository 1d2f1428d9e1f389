/*
 * Shows a bottom-sheet dialog built from the permission layout, moving the shared banner ad into
 * it when one is loaded and hiding the holder otherwise. On API 26 and up, onStart then gives the
 * window a layered background. The close button vibrates and finishes the host activity rather
 * than only the dialog.
 */
package app.settings;

import app.ads.AdsManager;
import app.ads.AppUtils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PermissionDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public LinearLayout llBannerGoogle = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_permission, container, false);

        // Any failure while wiring the views or moving the ad is logged, and the inflated view is
        // still returned.
        try {
            llBannerGoogle = rootView.findViewById(R.id.googleBannerHolder);

            MaterialButton btnClose = rootView.findViewById(R.id.btnPermissionClose);
            btnClose.setOnClickListener(this);

            if (AdsManager.bannerAd != null && AdsManager.splashLoaded) {
                // A view can have only one parent, so the shared ad is detached from wherever it
                // sits before being added here.
                if (AdsManager.bannerAd.getParent() != null) {
                    ViewGroup parentViewGroup = (ViewGroup) AdsManager.bannerAd.getParent();
                    parentViewGroup.removeView(AdsManager.bannerAd);
                }
                if (llBannerGoogle != null) {
                    llBannerGoogle.addView(AdsManager.bannerAd);
                }
            } else {
                // Without a loaded ad the empty holder is collapsed so it takes no space.
                if (llBannerGoogle != null) {
                    llBannerGoogle.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The dialog and its window may not exist yet, and then the default background stays.
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Window window = getDialog().getWindow();

                DisplayMetrics metrics = new DisplayMetrics();
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // transparent background with a navigation-bar coloured layer below the screen height
                Drawable colorDrawable = new GradientDrawable();
                GradientDrawable darkColor = new GradientDrawable();
                darkColor.setShape(GradientDrawable.RECTANGLE);
                darkColor.setColor(requireActivity().getWindow().getNavigationBarColor());
                Drawable[] drawables = new Drawable[2];
                drawables[0] = colorDrawable;
                drawables[1] = darkColor;
                LayerDrawable bgDrawable = new LayerDrawable(drawables);
                // Pushes the coloured layer down by the full display height: on a 2400-pixel-tall
                // screen it starts at y=2400, leaving the visible area transparent.
                bgDrawable.setLayerInsetTop(1, metrics.heightPixels);
                window.setBackgroundDrawable(bgDrawable);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        AppUtils.vibrateShort(requireActivity());
        int id = v.getId();
        if (id == R.id.btnPermissionClose) {
            // Finishes the whole activity, not just the dialog.
            requireActivity().finish();
        }
    }
}
