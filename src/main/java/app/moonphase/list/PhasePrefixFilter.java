/*
 * A one-argument predicate for Kotlin code expecting a function from String to Boolean; it tests
 * whether a string starts with the localized label of one moon phase chosen at construction. The
 * label is read from the Notificaciones context on every call rather than cached.
 */
package app.moonphase.list;

import com.teltenia.moonphasescalendar.Notificaciones;
import com.teltenia.moonphasescalendar.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// phaseIndex: 0 = first quarter, 1 = full moon, 2 = last quarter, anything else = new moon
public final class PhasePrefixFilter extends Lambda implements Function1
{
	public final int phaseIndex;
	public final Notificaciones context;
	
	public PhasePrefixFilter (Notificaciones notificaciones, int i)
	{
		// Passing 1 declares the lambda's arity to Kotlin's Lambda base class.
		super (1);
		phaseIndex = i;
		context = notificaciones;
	}
	
	/**
	 * A null string throws NullPointerException from startsWith.
	 */
	public final Boolean invoke (final String string)
	{
		switch (phaseIndex)
		{
			case 0: {
				final String firstQuarterPrefix = context.getString (R.string
					.notificaciones_phase_first);
				return string.startsWith (firstQuarterPrefix);
			}
			case 1: {
				final String fullMoonPrefix = context.getString (R.string
					.notificaciones_phase_full);
				return string.startsWith (fullMoonPrefix);
			}
			case 2: {
				final String lastQuarterPrefix = context.getString (R.string
					.notificaciones_phase_last);
				return string.startsWith (lastQuarterPrefix);
			}
			default: {
				final String newMoonPrefix = context.getString (R.string
					.notificaciones_phase_new);
				return string.startsWith (newMoonPrefix);
			}
		}
	}
	
	/**
	 * Bridge for the generic Function1 interface; a non-String argument throws ClassCastException.
	 */
	@Override public final Object invoke (final Object o)
	{
		return invoke ((String) o);
	}
}
