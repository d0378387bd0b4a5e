/*
 * Holder for one item_main_phases row. It resolves the name, date, time and image views once when
 * created, so MainPhasesAdapter can fill them on each bind without repeated lookups.
 */
package app.moonphase.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenia.moonphasescalendar.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MainPhaseViewHolder extends RecyclerView.ViewHolder {
    public final TextView phaseName;
    public final TextView date;
    public final TextView time;
    public final ImageView phaseImage;

    public MainPhaseViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the layout defines that id with the matching view type.
        View found = itemView.findViewById(R.id.tvFase);
        this.phaseName = (TextView) found;
        found = itemView.findViewById(R.id.tvFecha);
        this.date = (TextView) found;
        found = itemView.findViewById(R.id.tvHora);
        this.time = (TextView) found;
        found = itemView.findViewById(R.id.imagevFase);
        this.phaseImage = (ImageView) found;
    }

}
