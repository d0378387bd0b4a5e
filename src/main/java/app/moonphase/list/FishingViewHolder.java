/*
 * Holds the four views of one fishing row, found by id once when the holder is made, so
 * ActivityListAdapter can fill them on each bind. Ids missing from the layout leave fields null.
 */
package app.moonphase.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenia.moonphasescalendar.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FishingViewHolder extends RecyclerView.ViewHolder
{
	public final TextView nameText;
	public final ImageView activityIcon, phaseIcon;
	
	public final TextView suitableDays;
	
	public FishingViewHolder (final View itemView)
	{
		super (itemView);
		
		nameText = itemView.findViewById (R.id.tvActividadNombrePesca);
		activityIcon = itemView.findViewById (R.id.imagevActPesca);
		phaseIcon = itemView.findViewById (R.id.imagevFasePesca);
		
		suitableDays = itemView.findViewById (R.id.tvDiasAptosPesca);
	}
}
