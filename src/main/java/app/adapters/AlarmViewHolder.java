/*
 * Holds the views of one alarm row and forwards taps on its time and label texts to the adapter's
 * item click listener, together with the alarm at that row.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AlarmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AlarmAdapter parentAdapter;
    public final MaterialSwitch alarmSwitch;
    public final MaterialTextView timeText;

    public AlarmViewHolder(AlarmAdapter alarmAdapter, View view) {
        super(view);
        this.parentAdapter = alarmAdapter;
        this.timeText = view.findViewById(R.id.timeLabel);
        MaterialTextView labelText = view.findViewById(R.id.alarmLabel);
        MaterialSwitch switchView = view.findViewById(R.id.alarmSwitch);
        this.alarmSwitch = switchView;
        // Only the two text views take clicks. Switch flips are handled by the AlarmSwitchListener
        // that the adapter attaches at bind time.
        this.timeText.setOnClickListener(this);
        labelText.setOnClickListener(this);
        // Starts with no switch listener, so nothing fires before the adapter binds the row.
        switchView.setOnCheckedChangeListener(null);
    }

    @Override
    public final void onClick(View view) {
        AlarmAdapter alarmAdapter = this.parentAdapter;
        ItemClickListener itemClickListener = alarmAdapter.onItemClickListener;
        if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The alarm passed is the one at the holder's current adapter position; a row being
            // removed has none and is ignored.
            itemClickListener.onItemClick(getAdapterPosition(), view, alarmAdapter.alarms.get(getAdapterPosition()));
        }
    }
}
