/*
 * Bare holder; LunarPhaseAdapter looks up each child view on every bind instead.
 */
package app.moonphase.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LunarPhaseViewHolder extends RecyclerView.ViewHolder {

    public LunarPhaseViewHolder(View itemView) {
        super(itemView);
    }

}
