/*
 * RecyclerView adapter that renders LunarPhase records, one item_lunar_phase row each. A row shows
 * the phase name, the date as dd/MM/yyyy and an image found by drawable name. The row whose date
 * equals the date captured at construction gets a highlight background and raised elevation. Every
 * other row has both reset, which matters because holders are recycled between positions.
 */
package app.moonphase.list;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.teltenia.moonphasescalendar.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


public final class LunarPhaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured once in the constructor, so an adapter kept past midnight still highlights the
     * earlier day.
     */
    public final LocalDate today;
    public List phases;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LunarPhaseViewHolder lunarPhaseHolder = (LunarPhaseViewHolder) holder;
        LunarPhase lunarPhase = (LunarPhase) this.phases.get(position);
        // The formatter is built again on every bind.
        DateTimeFormatter pattern = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        View itemView = lunarPhaseHolder.itemView;
        ((TextView) itemView.findViewById(R.id.phaseNameTextView)).setText(lunarPhase.phaseName);
        TextView dateText = (TextView) itemView.findViewById(R.id.dateTextView);
        LocalDate date = lunarPhase.date;
        dateText.setText(date.format(pattern));
        // Alpha is 255 * 0.5 = 127.5, which the int cast truncates to 127.
        itemView.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(itemView.getContext(), R.color.highlight_color_shampoo), (int) (255 * 0.5)));
        Resources resources = itemView.getContext().getResources();
        String packageName = itemView.getContext().getPackageName();
        // getIdentifier returns 0 when no drawable has that name.
        int identifier = resources.getIdentifier(lunarPhase.imageResName, "drawable", packageName);
        ((ImageView) itemView.findViewById(R.id.phaseImageView)).setImageResource(identifier);
        float altitude = 0.0F;
        if (Objects.equals(date, this.today)) {
            itemView.setBackgroundResource(R.drawable.selected_background);
            // 8dp in pixels using the system display density, e.g. 8 × 2.75 = 22 px on a
            // density-2.75 screen.
            altitude = Resources.getSystem().getDisplayMetrics().density * 8.0F;
        } else {
            // Resource 0 removes the background, so a recycled row does not keep an earlier
            // highlight.
            itemView.setBackgroundResource(0);
        }

        // Set in both branches, so a row reused from the today row drops back to 0 elevation.
        itemView.setElevation(altitude);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lunar_phase, parent, false);
        return new LunarPhaseViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.phases.size();
    }

    public LunarPhaseAdapter(ArrayList phases) {
        this.phases = phases;
        this.today = LocalDate.now();
    }

}
