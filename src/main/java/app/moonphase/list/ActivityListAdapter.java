/*
 * Feeds a RecyclerView with one row per map entry, in one of three row styles picked once by type.
 * onCreateViewHolder inflates the layout and holder that match type, and onBindViewHolder casts
 * the holder back through the same switch. It fills the name from the entry's key and the day text
 * from its list value, then asks getPhaseIcon and getActivityIcon for drawables. Both icon methods
 * rebuild a table from localized strings on every call and look the key up in it. A row key must
 * therefore equal one of those exact resource strings to get a specific icon rather than the
 * type's fallback.
 */
package app.moonphase.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltenia.moonphasescalendar.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import collections.ListUtils;
import maps.MapUtils;
import tuples.PhaseEntry;

// type: 0 = hair, 1 = fishing, anything else = plants
public final class ActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Fixed for the adapter's life; it picks the layout in onCreateViewHolder and the holder cast
	 * and icon tables in onBindViewHolder, and those casts hold only because both switches read
	 * this same value.
	 */
	public final int type;
	/**
	 * Row order follows the map's iteration order; callers pass a LinkedHashMap so positions
	 * keep insertion order.
	 */
	public final Map<String, List<String>> items;
	
	/**
	 * Keeps a reference to the caller's map, not a copy. Keys must be strings and values lists or
	 * null, or the casts in onBindViewHolder throw ClassCastException.
	 */
	public ActivityListAdapter (int type, Map items)
	{
		this.type = type;
		this.items = items;
	}
	
	/**
	 * Every branch returns the map size, so the row count does not depend on type; an empty map
	 * gives zero rows and no binds.
	 */
	@Override public int getItemCount ()
	{
		switch (type)
		{
			case 0:
				return items.size ();
			
			case 1:
				return items.size ();
			
			default:
				return items.size ();
		}
	}
	
	/**
	 * The three branches differ only in holder class and icon tables; each takes the key at
	 * position, so position must lie between zero and the size reported by getItemCount,
	 * exclusive.
	 */
	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
	{
		switch (type)
		{
			case 0: {
				// This cast holds because onCreateViewHolder built the holder from the same type
				// value.
				final HairViewHolder hairHolder = (HairViewHolder) holder;
				
				// The key serves both as the shown name and as the lookup key for both icon
				// tables.
				final String itemKey = (String) ListUtils.elementAt (items.keySet (), position);
				final List <String> itemValue = (List <String>) items.get (itemKey);
				
				// Icons are resolved with the row view's own context, so the tables are built from
				// that context's strings for its current locale.
				final Context context = holder.itemView.getContext ();
				
				final int phaseIconResource = getPhaseIcon (context, itemKey);
				
				final int activityIconResource = getActivityIcon (context, itemKey);
				
				hairHolder.nameText.setText (itemKey);
				hairHolder.phaseIcon.setImageResource (phaseIconResource);
				// A null list shows as empty day text; joinToString is only called on a non-null
				// list.
				String suitableDaysString = "";
				// 62 leaves the remaining join options at their defaults
				if (itemValue != null)
					suitableDaysString =
						ListUtils.joinToString (itemValue, " ", null, 62);
				hairHolder.suitableDays.setText (suitableDaysString);
				hairHolder.activityIcon.setImageResource (activityIconResource);
				
				break;
			}
			case 1: {
				// Same steps as the hair branch, using the fishing holder's views and the fishing
				// tables.
				final FishingViewHolder fishingHolder = (FishingViewHolder) holder;
				
				final String itemKey = (String) ListUtils.elementAt (items.keySet (), position);
				final List <String> itemValue = (List <String>) items.get (itemKey);
				
				final Context context = holder.itemView.getContext ();
				
				final int phaseIconResource = getPhaseIcon (context, itemKey);
				
				final int activityIconResource = getActivityIcon (context, itemKey);
				
				fishingHolder.nameText.setText (itemKey);
				fishingHolder.phaseIcon.setImageResource (phaseIconResource);
				String suitableDaysString = "";
				if (itemValue != null)
					suitableDaysString = ListUtils.joinToString (itemValue,
							" ", null, 62);
				fishingHolder.suitableDays.setText (suitableDaysString);
				fishingHolder.activityIcon.setImageResource (activityIconResource);
				
				break;
			}
			default: {
				// Reached for every type other than 0 and 1, using the plants holder's views and
				// tables.
				final PlantsViewHolder plantsHolder = (PlantsViewHolder) holder;
				
				final String itemKey = (String) ListUtils.elementAt (items.keySet (), position);
				final List <String> itemValue = (List <String>) items.get (itemKey);
				
				final Context context = holder.itemView.getContext ();
				
				final int phaseIconResource = getPhaseIcon (context, itemKey);
				
				final int activityIconResource = getActivityIcon (context, itemKey);
				
				plantsHolder.nameText.setText (itemKey);
				plantsHolder.phaseIcon.setImageResource (phaseIconResource);
				String suitableDaysString = "";
				if (itemValue != null)
					suitableDaysString = ListUtils.joinToString (itemValue,
							" ", null, 62);
				plantsHolder.suitableDays.setText (suitableDaysString);
				plantsHolder.activityIcon.setImageResource (activityIconResource);
				
				break;
			}
		}
	}
	
	/**
	 * viewType is ignored because getItemViewType is not overridden here, so all rows of one
	 * adapter share the layout chosen by type.
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		switch (type)
		{
			case 0: {
				// attachToRoot is false because RecyclerView adds the row view itself; the parent
				// is still passed so the layout params are resolved against it.
				final View view = LayoutInflater.from (parent.getContext ())
					.inflate (R.layout.item_cabello, parent, false);
				
				return new HairViewHolder (view);
			}
			case 1: {
				final View view = LayoutInflater.from (parent.getContext ())
					.inflate (R.layout.item_pesca, parent, false);
				
				return new FishingViewHolder (view);
			}
			default: {
				final View view = LayoutInflater.from (parent.getContext ())
					.inflate (R.layout.item_plantas, parent, false);
				
				return new PlantsViewHolder (view);
			}
		}
	}
	
	/**
	 * Builds a name-to-drawable table for the current type and returns the drawable for itemName,
	 * or R.drawable.phase_new_moon when the name is absent. For example, with type 1 a name equal
	 * to the pesca_txt3 string yields phase_full_moon, while any other text falls back.
	 */
	public final int getPhaseIcon (final Context context,
		final String itemName)
	{
		final Map <String, Integer> activityPhaseMap;
		// The tables' new-moon entry is the small drawable, which differs from the phase_new_moon
		// fallback returned for unknown names.
		final Integer newMoon = R.drawable.phase_new_moon_small;
		final Integer lastQuarter = R.drawable.phase_last_quarter;
		final Integer firstQuarter = R.drawable.phase_first_quarter;
		final Integer fullMoon = R.drawable.phase_full_moon;
		final Integer resourceId;
		
		switch (type)
		{
			case 0:
				// Nine hair entries: txt1, txt2 and txt3 map to first quarter, txt4 and txt5 to
				// full moon, and txt6 to txt9 to last quarter; none uses new moon.
				activityPhaseMap = MapUtils.toMap (new PhaseEntry (context.getString (R.string
					.cabello_txt1), firstQuarter), new PhaseEntry (context.getString (R
						.string.cabello_txt4), fullMoon), new PhaseEntry (context.getString (R
							.string.cabello_txt6), lastQuarter), new PhaseEntry (context.getString (R
								.string.cabello_txt5), fullMoon), new PhaseEntry (context.getString (R
									.string.cabello_txt3), firstQuarter), new PhaseEntry (context.getString (R
										.string.cabello_txt9), lastQuarter), new PhaseEntry (context.getString (R
											.string.cabello_txt2), firstQuarter), new PhaseEntry (context.getString (R
												.string.cabello_txt7), lastQuarter), new PhaseEntry (context.getString (R
													.string.cabello_txt8), lastQuarter));
				
				resourceId = activityPhaseMap.get (itemName);
				// The null check picks the fallback before unboxing, so a missing name never
				// unboxes null.
				return resourceId != null ? resourceId : R.drawable.phase_new_moon;
			case 1:
				// Four fishing entries, one per phase, in the order new, first quarter, full, last
				// quarter.
				activityPhaseMap = MapUtils.toMap (new PhaseEntry (context.getString (R.string
					.pesca_txt1), newMoon), new PhaseEntry (context.getString (R.string
						.pesca_txt2), firstQuarter), new PhaseEntry (context.getString (R
							.string.pesca_txt3), fullMoon), new PhaseEntry (context.getString (R
								.string.pesca_txt4), lastQuarter));
				
				resourceId = activityPhaseMap.get (itemName);
				return resourceId != null ? resourceId : R.drawable.phase_new_moon;
			default:
				// Plant entries run in blocks: txt1 to txt4 new moon, txt5 to txt9 first quarter,
				// txt10 to txt14 full moon, txt15 to txt20 last quarter.
				activityPhaseMap = MapUtils.toMap (new PhaseEntry (context.getString (R.string
					.plantas_txt1), newMoon), new PhaseEntry (context.getString (R.string
						.plantas_txt2), newMoon), new PhaseEntry (context.getString (R.string
							.plantas_txt3), newMoon), new PhaseEntry (context.getString (R.string
								.plantas_txt4), newMoon), new PhaseEntry (context.getString (R
									.string.plantas_txt5), firstQuarter), new PhaseEntry (context.getString (R
										.string.plantas_txt6), firstQuarter), new PhaseEntry (context.getString (R
											.string.plantas_txt7), firstQuarter), new PhaseEntry (context.getString (R
												.string.plantas_txt8), firstQuarter), new PhaseEntry (context.getString (R
													.string.plantas_txt9), firstQuarter), new PhaseEntry (context.getString (R
														.string.plantas_txt10), fullMoon), new PhaseEntry (context.getString (R
															.string.plantas_txt11), fullMoon), new PhaseEntry (context.getString (R
																.string.plantas_txt12), fullMoon), new PhaseEntry (context.getString (R
																	.string.plantas_txt13), fullMoon), new PhaseEntry (context.getString (R
																		.string.plantas_txt14), fullMoon), new PhaseEntry (context.getString (R
																			.string.plantas_txt15), lastQuarter), new PhaseEntry (context.getString (R
																				.string.plantas_txt16), lastQuarter), new PhaseEntry (context.getString (R
																					.string.plantas_txt17), lastQuarter), new PhaseEntry (context.getString (R
																						.string.plantas_txt18), lastQuarter), new PhaseEntry (context.getString (R
																							.string.plantas_txt19), lastQuarter), new PhaseEntry (context.getString (R
																								.string.plantas_txt20), lastQuarter));
				
				resourceId = activityPhaseMap.get (itemName);
				return resourceId != null ? resourceId : R.drawable.phase_new_moon;
		}
	}
	
	/**
	 * Same lookup as getPhaseIcon but returns the activity drawable. Every string in a type's
	 * phase table is also listed here, so a row with a specific phase icon also gets a specific
	 * activity icon. Unknown names fall back to ic_cabello, ic_pesca or ic_hojas by type.
	 */
	public final int getActivityIcon (final Context context,
		final String itemName)
	{
		final Integer resourceId;
		final Map <String, Integer> pairs;
		
		switch (type)
		{
			case 0:
				pairs = MapUtils.toMap (
					new PhaseEntry (context.getString (R.string.cabello_txt1),
						R.drawable.cabello_corte_acelerado),
					new PhaseEntry (context.getString (R.string.cabello_txt4),
						R.drawable.cabello_corte_aumento),
					new PhaseEntry (context.getString (R.string.cabello_txt6),
						R.drawable.cabello_corte_lento),
					new PhaseEntry (context.getString (R.string.cabello_txt5),
						R.drawable.cabello_corte_look),
					new PhaseEntry (context.getString (R.string.cabello_txt3),
						R.drawable.cabello_hidratar),
					new PhaseEntry (context.getString (R.string.cabello_txt9),
						R.drawable.cabello_tinturar),
					new PhaseEntry (context.getString (R.string.cabello_txt2),
						R.drawable.cabello_queratina),
					new PhaseEntry (context.getString (R.string.cabello_txt7),
						R.drawable.cabello_depilar_afeitar),
					new PhaseEntry (context.getString (R.string.cabello_txt8),
						R.drawable.cabello_pedicure));
				
				resourceId = (Integer) pairs.get (itemName);
				return resourceId != null ? resourceId : R.drawable.ic_cabello;
			case 1:
				pairs = MapUtils.toMap (
					new PhaseEntry (context.getString (R.string.pesca_txt1),
						R.drawable.pesca_pique_excelente),
					new PhaseEntry (context.getString (R.string.pesca_txt2),
						R.drawable.pesca_pique_regular),
					new PhaseEntry (context.getString (R.string.pesca_txt3),
						R.drawable.pesca_pique_neutral),
					new PhaseEntry (context.getString (R.string.pesca_txt4),
						R.drawable.pesca_pique_bueno));
				
				resourceId = (Integer) pairs.get (itemName);
				return resourceId != null ? resourceId : R.drawable.ic_pesca;
			default:
				// Several plant names share a drawable: podas_varias serves txt3, txt4, txt13 and
				// txt18, while abonar, germinar_semillas and sembrar_trasplantar each serve two
				// names.
				pairs = MapUtils.toMap (new PhaseEntry (context.getString (R.string.plantas_txt1),
					R.drawable.plantas_cortar_madera_construccion), new PhaseEntry (context
						.getString (R.string.plantas_txt2),
						R.drawable.plantas_cosechar_tuberculos), new PhaseEntry (context
							.getString (R.string.plantas_txt3),
							R.drawable.plantas_podas_varias), new PhaseEntry (context
								.getString (R.string.plantas_txt4),
								R.drawable.plantas_podas_varias), new PhaseEntry (context
									.getString (R.string.plantas_txt5),
									R.drawable.plantas_biofertilizar_foliar), new PhaseEntry (context
										.getString (R.string.plantas_txt6),
										R.drawable.plantas_cortar_madera_lena), new PhaseEntry (context
											.getString (R.string.plantas_txt7),
											R.drawable.plantas_germinar_semillas), new PhaseEntry (context
												.getString (R.string.plantas_txt8),
												R.drawable.plantas_sembrar_trasplantar), new PhaseEntry (context
													.getString (R.string.plantas_txt9),
													R.drawable.plantas_abonar), new PhaseEntry (context
														.getString (R.string.plantas_txt10),
														R.drawable.plantas_cosechar_frutas_hortalizas), new PhaseEntry (context
															.getString (R.string.plantas_txt11),
															R.drawable.plantas_cosechar_aromaticas), new PhaseEntry (context
																.getString (R.string.plantas_txt12),
																R.drawable.plantas_injertos_acodos), new PhaseEntry (context
																	.getString (R.string.plantas_txt13),
																	R.drawable.plantas_podas_varias), new PhaseEntry (context
																		.getString (R.string.plantas_txt14),
																		R.drawable.plantas_sembrar_cucurbitaceas), new PhaseEntry (context
																			.getString (R.string.plantas_txt15),
																			R.drawable.plantas_abonar), new PhaseEntry (context
																				.getString (R.string.plantas_txt16),
																				R.drawable.plantas_control_hierbas), new PhaseEntry (context
																					.getString (R.string.plantas_txt17),
																					R.drawable.plantas_germinar_semillas), new PhaseEntry (context
																						.getString (R.string.plantas_txt18),
																						R.drawable.plantas_podas_varias), new PhaseEntry (context
																							.getString (R.string.plantas_txt19),
																							R.drawable.plantas_sembrar_hortalizas_hoja), new PhaseEntry (context
																								.getString (R.string.plantas_txt20),
																								R.drawable.plantas_sembrar_trasplantar));
				
				resourceId = (Integer) pairs.get (itemName);
				return resourceId != null ? resourceId : R.drawable.ic_hojas;
		}
	}
}
