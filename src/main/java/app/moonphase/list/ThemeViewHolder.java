/*
 * Holder for an item_theme row that resolves its two image views and its selection overlay once,
 * when created, for ThemeAdapter to fill on each bind.
 */
package app.moonphase.list;

import android.view.View;
import android.widget.ImageView;

import com.teltenia.moonphasescalendar.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView themeImage;
    public final ImageView themeImageAlt;
    public final View selectedOverlay;

    public ThemeViewHolder(View itemView) {
        super(itemView);
        View found = itemView.findViewById(R.id.themeImage);
        this.themeImage = (ImageView) found;
        found = itemView.findViewById(R.id.themeImage);
        this.themeImageAlt = (ImageView) found;
        // Kept as a plain View, since ThemeAdapter only sets its background.
        found = itemView.findViewById(R.id.selectedOverlay);
        this.selectedOverlay = found;
    }

}
