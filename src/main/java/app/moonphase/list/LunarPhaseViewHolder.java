package app.moonphase.list;

import android.view.View;

import l1.g1_2;

/**
 * Keeps no view references, so the adapter looks views up by id on every bind.
 */
public final class LunarPhaseViewHolder extends g1_2 {

    public LunarPhaseViewHolder(View itemView) {
        super(itemView);
    }

}
