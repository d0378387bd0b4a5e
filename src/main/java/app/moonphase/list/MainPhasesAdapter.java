/*
 * RecyclerView adapter for the main phases list. Each bind fills a MainPhaseViewHolder from a
 * LunarPhaseMain and rewrites its "HH:mm" time as a 12-hour a.m./p.m. string. It also highlights
 * the row at selectedPosition and attaches a PhaseInfoClickListener built from this adapter, the
 * holder and the item. showInterstitialAd requests an interstitial whose load result goes to a
 * ListenerAdapter of kind 1 bound to this adapter.
 */
package app.moonphase.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.teltenia.moonphasescalendar.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class MainPhasesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    /**
     * -1 from the constructor, so no row is highlighted until something sets it.
     */
    public int selectedPosition;
    public InterstitialAd interstitialAd;
    public int pendingIndex;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainPhaseViewHolder phaseHolder = (MainPhaseViewHolder) holder;
        LunarPhaseMain item = (LunarPhaseMain) this.items.get(position);
        phaseHolder.phaseName.setText(item.phaseName);
        String dateText = item.date.toString();
        phaseHolder.date.setText(dateText);
        View itemView = phaseHolder.itemView;
        itemView.setOnClickListener(new PhaseInfoClickListener(this, phaseHolder, item));
        String timeString = item.time;
        String[] separators = new String[]{":"};
        // Kotlin split on ":" with limit 0, meaning no limit; a string without ":" gives one part
        // and is shown unchanged.
        List parts = StringsKt.split(timeString, separators, false, 0);
        // Convert "HH:mm" to a 12-hour clock with a.m./p.m.
        if (parts.size() >= 2) {
            // parseInt throws NumberFormatException if the hour part is not an integer.
            int hour = Integer.parseInt((String) parts.get(0));
            String min = (String) parts.get(1);
            if (hour < 12) {
                // Midnight maps to 12: "00:15" becomes "12:15 a.m.", and "09:05" becomes "9:05
                // a.m." because parseInt drops the leading zero.
                timeString = (hour == 0 ? 12 : hour) + ":" + min + " a.m.";
            } else if (hour == 12) {
                timeString = hour + ":" + min + " p.m.";
            } else {
                // E.g. "18:30" becomes "6:30 p.m.".
                timeString = hour - 12 + ":" + min + " p.m.";
            }
        }
        phaseHolder.time.setText(timeString);

        phaseHolder.phaseImage.setImageResource(item.imageResource);
        if (position == this.selectedPosition) {
            itemView.setBackgroundResource(R.drawable.selected_background);
        } else {
            // Cleared because this holder may have been recycled from the selected row.
            itemView.setBackground(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_phases, parent, false);
        return new MainPhaseViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final void showInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        Context context = this.context;
        // The ad unit id comes from a string resource.
        InterstitialAd
                .load(context, context.getString(R.string.id_interst_mainphases), adRequest, new ListenerAdapter(1, this));
    }

    public MainPhasesAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.selectedPosition = -1;
    }

}
