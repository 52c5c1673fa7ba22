package kuba.livewall.geoclock;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen of the wallpaper (its settingsActivity): shows R.xml.clocks_settings and stores
 * the choices in the shared prefs that the running engines listen to.
 */
public class goClockSettings extends PreferenceActivity 
{
	protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		getPreferenceManager().setSharedPreferencesName(goClock.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.clocks_settings);
	}
}
