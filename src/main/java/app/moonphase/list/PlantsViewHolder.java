/*
 * Holds the four views of one plants row, found by id once when the holder is made, so
 * ActivityListAdapter can fill them on each bind. Ids missing from the inflated layout leave
 * fields null.
 */
package app.moonphase.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenia.moonphasescalendar.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PlantsViewHolder extends RecyclerView.ViewHolder
{
	public final TextView nameText;
	public final ImageView activityIcon, phaseIcon;
	
	public final TextView suitableDays;
	
	public PlantsViewHolder (final View itemView)
	{
		super (itemView);
		
		nameText = itemView.findViewById (R.id.tvActividadNombrePlantas);
		activityIcon = itemView.findViewById (R.id.imagevActPlantas);
		phaseIcon = itemView.findViewById (R.id.imagevFasePlantas);
		
		suitableDays = itemView.findViewById (R.id.tvDiasAptosPlantas);
	}
}
