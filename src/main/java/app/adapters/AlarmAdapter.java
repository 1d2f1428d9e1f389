/*
 * Shows alarms as rows with a time label and an on/off switch, and fades rows in the first time
 * they appear. The adapter owns the alarm list and two public hooks: AlarmViewHolder reads the
 * click listener, and AlarmSwitchListener reads the host repository when a switch is flipped. Each
 * bind sets the shown time and switch state and then attaches a new AlarmSwitchListener for that
 * holder. When the adapter is attached to a RecyclerView, a scroll listener built from it is added
 * there.
 */
package app.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;
import app.listeners.ArticlesScrollListener;
import app.ui.dispatch.DataRepository;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.LocalAlarm;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class AlarmAdapter extends RecyclerView.Adapter {
    public boolean animateFromBottom;
    public ArrayList alarms;
    /**
     * Highest position faded in so far. Only rows above it animate, so scrolling back up does not
     * replay the fade. With the default of 0, row 0 is never faded unless this is first set lower.
     */
    public int lastAnimatedPosition;
    public DataRepository notificationHost;
    public ItemClickListener onItemClickListener;

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ArticlesScrollListener listener = new ArticlesScrollListener(1, this);
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, giving zero rows.
        ArrayList list = this.alarms;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlarmViewHolder holder = (AlarmViewHolder) viewHolder;
        LocalAlarm alarm = (LocalAlarm) this.alarms.get(position);
        String alarmTimeText = alarm.getAlarmTimeAM_PM();
        boolean alarmOn = alarm.isAlarmOn();
        // When the time text is null, the label and switch keep what the recycled holder last
        // showed, though a new listener is still attached below.
        if (alarmTimeText != null) {
            holder.timeText.setText(alarmTimeText);
            // The listener from an earlier bind of this holder is detached first, so showing this
            // alarm's state does not toggle it.
            holder.alarmSwitch.setOnCheckedChangeListener(null);
            holder.alarmSwitch.setChecked(alarmOn);
        }
        holder.alarmSwitch.setOnCheckedChangeListener(new AlarmSwitchListener(this, holder));
        View view = holder.itemView;
        try {
            // Fade in rows the first time they scroll into view
            if (position > this.lastAnimatedPosition) {
                // With animateFromBottom off, the delay is a flat 250 ms. With it on, the delay
                // grows with the row: position 2 gives 500 * 3 / 3 = 500 ms, and position 0 gives
                // 500 / 3 = 166 ms in integer math.
                int startIndex = this.animateFromBottom ? position : -1;
                boolean useDefaultDelay = startIndex == -1;
                int delaySteps = startIndex + 1;
                view.setAlpha(0.0f);
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator animatorIn = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 0.5f, 1.0f});
                ObjectAnimator animatorOut = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f});
                animatorOut.start();
                animatorIn.setStartDelay(useDefaultDelay ? 250 : 500 * ((long) delaySteps) / 3);
                animatorIn.setDuration(500);
                set.play(animatorIn);
                set.start();
                this.lastAnimatedPosition = position;
            }
        } catch (Exception exception) {
            AppUtils.logException(exception);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_alarm, viewGroup, false);
        return new AlarmViewHolder(this, view);
    }
}
