/*
 * createChannel builds a new high-importance notification channel on every call; setup does
 * nothing.
 */
package app.moonphase.list;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannelHelper
{
	public static void setup ()
	{
	}
	
	public static NotificationChannel createChannel ()
	{
		return new NotificationChannel ("myChannel", "TelteNia", NotificationManager.IMPORTANCE_HIGH);
	}
}
