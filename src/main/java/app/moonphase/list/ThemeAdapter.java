/*
 * RecyclerView adapter for theme choices. Each bind shows the item's image in both image views of
 * a ThemeViewHolder. A translucent overlay is set only behind the selected item, and the row gets
 * a ThemeClickListener carrying this adapter and the item. The Function1 listener is kept in a
 * public field, where code holding the adapter can reach it.
 */
package app.moonphase.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltenia.moonphasescalendar.R;

import java.util.List;


public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final kotlin.jvm.functions.Function1 listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeHolder = (ThemeViewHolder) holder;
        ThemeItem item = (ThemeItem) this.items.get(position);
        int drawableId = item.imageResId;
        themeHolder.themeImage.setImageResource(drawableId);
        themeHolder.themeImageAlt.setImageResource(item.imageResId);
        View itemView = themeHolder.itemView;
        // Starts null so an unselected row clears any overlay left from a recycled selected row.
        Drawable bgDrawable = null;
        if (item.isSelected) {
            Context context = itemView.getContext();
            bgDrawable = ContextCompat.getDrawable(context, R.drawable.background_transparent_theme);
        }

        themeHolder.selectedOverlay.setBackground(bgDrawable);
        // A new listener on each bind ties the click to the item now shown in this row.
        itemView.setOnClickListener(new ThemeClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public ThemeAdapter(List items, kotlin.jvm.functions.Function1 listener) {
        this.items = items;
        this.listener = listener;
    }

}
