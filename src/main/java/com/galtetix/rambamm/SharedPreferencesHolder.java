/*
 * Loads the app's default SharedPreferences into a static field when the application starts, so
 * the static apply() can later set Vars.txtSize from the saved "font" flag without a context.
 */
package com.galtetix.rambamm;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application class: keeps the app's default SharedPreferences when it is created, so that
 * apply() reaches them without a context.
 */
public class SharedPreferencesHolder extends Application {

	private static SharedPreferences prefs;

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
	}

	/**
	 * Copies the saved "font" choice into Vars.txtSize, as Rambam.setPref does at launch.
	 */
	public static void apply() {
		// Relies on onCreate having run first; until then prefs is null.
		if (prefs.getBoolean("font", false)) {Vars.txtSize = Vars.large;}
		else {Vars.txtSize = Vars.small;}
	}
}
