/*
 * Shows a settings screen built from the default_values XML resource and reacts to taps on its
 * "font" and "color" entries. A font tap calls SharedPreferencesHolder.apply(). A color tap copies
 * the stored "color" flag into the shared static Vars.invert.
 */
package com.galtetix.rambamm;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class DefaultValues extends PreferenceActivity {
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  
	  super.onCreate(savedInstanceState);
	  
	  // Must run before findPreference, which only finds preferences already added to the screen.
	  addPreferencesFromResource(R.xml.default_values); 
	  
	  /* Get the preference objects */
	  
	  Preference fontPref = findPreference("font");
	  Preference colorPref = findPreference("color");
	     
	  fontPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
	   public boolean onPreferenceClick(Preference preference) {
	    
	   SharedPreferencesHolder.apply();
	   return true;
	  
	   }
	  });
	     
	  colorPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
	   public boolean onPreferenceClick(Preference preference) {
	    
		    // Reads the saved flag and treats a missing value as false, so Vars.invert starts out
		    // off.
		    if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("color", false)) {
		    	Vars.invert=true;}
		    		
		    else {
		    	Vars.invert=false;
		    }
	    
	    // Returning true reports the click as handled.
	    return true;
	  
	   }
	  });   
	     
	 }   
	}
