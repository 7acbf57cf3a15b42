/*
 * Shows a settings screen whose layout and preference XML are chosen by name through
 * AlpsInterface, and keeps the ALPS side informed of what happens on it. onStart and onStop
 * register the activity and report opening and closing. onResume binds the named shared
 * preferences, attaches a listener that forwards each changed key, and rebuilds the content view
 * and preference screen. The rebuild hides, enables and disables preferences from key lists that
 * AlpsInterface supplies and StringUtil decodes. When the layout holds the preference surface
 * view, its holder is kept in surfaceHolder and used to route configuration changes, memory
 * warnings and touches to the ALPS instance.
 */
package com.pritavan.android.unityplugin.alps;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.pritavan.android.unityplugin.alps.util.StringUtil;

public class AlpsPreferencesActivity extends PreferenceActivity 
{
	/**
	 * Static, so all instances share it: onCreate replaces it, onResume re-registers it, and
	 * onDestroy unregisters and clears it.
	 */
	private static SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
	
	// SurfaceHolder of the preference surface, null while the surface is destroyed
	private SurfaceHolder surfaceHolder;

	/**
	 * Removes toRemove from the first group that holds it, searching nested PreferenceCategory
	 * groups depth first; returns after the first direct match in this group.
	 */
	private void removePreferenceRecursively(PreferenceGroup prefGroup, Preference toRemove)
	{
		// Loop through each top-level Preference in Preference screen or this category
		for(int i=0; i< prefGroup.getPreferenceCount(); i++)
		{
			// A match found inside a nested category does not end this loop, so the remaining
			// siblings are still scanned.
			Preference pref = prefGroup.getPreference(i);
		
			// Found the preference to remove
			if (pref.equals(toRemove)) 
			{
				// Returning right after the removal means the loop never reads indices shifted by
				// it.
				prefGroup.removePreference(pref); 
				return;
			}
			
			// If group preference, dig in recursively
			if (pref instanceof PreferenceCategory) { removePreferenceRecursively((PreferenceCategory)pref, toRemove); }
		}
	}
	
@Override public void onBackPressed() 
{
	super.onBackPressed();
}
	
	@Override public void onConfigurationChanged(Configuration newConfig) 
	{
	    super.onConfigurationChanged(newConfig);
	    // Forwarded only while the preference surface exists, and passed together with that
	    // surface.
	    if (surfaceHolder != null) { AlpsInterface.applyConfiguration(newConfig, surfaceHolder.getSurface()); }
	}
	
	@Override public void onCreate(Bundle savedInstanceState) 
	{
		// finish() only schedules the activity to close, so the setup below still runs.
		if (!AlpsInterface.isReady())
		{
			Toast.makeText(this, R.string.not_ready, Toast.LENGTH_SHORT).show();
			finish();
		}
		
		// Set custom theme
		int prefsTheme = getResources().getIdentifier("alps_preferences_theme", "style", getPackageName());
		// The style is looked up by name: an app that defines no alps_preferences_theme gets 0 and
		// keeps the default. It is applied before super.onCreate so the theme is in place before
		// the window is built.
		if (prefsTheme != 0) { setTheme(prefsTheme); }
		
		super.onCreate(savedInstanceState);

		// Add Up button on ActionBar
		if (getActionBar() != null) { getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// Create listener on preferences changes
		AlpsPreferencesActivity.preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() 
	    {
		    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) 
		    {
		    	// Only the key of the changed entry is passed on, not its new value.
		    	AlpsInterface.getAlpsCallback().onPlayerPrefsChanged(key);
		    }
	    };
	}

@Override public boolean onCreateOptionsMenu(Menu menu) 
{
	// The reset item is added only when AlpsInterface enables it. It reuses the platform id
	// android.R.id.copy, which onOptionsItemSelected matches.
	if (AlpsInterface.isResetButtonEnabled())
	{
		menu.add(Menu.NONE, android.R.id.copy, Menu.NONE, "Reset").setIcon(android.R.drawable.ic_popup_sync).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}
	// Returning true shows the menu even when the reset item was not added.
	return true;
}
	
	@Override public void onDestroy() 
	{
		super.onDestroy();
		if (AlpsPreferencesActivity.preferenceChangeListener != null)
		{
	        // Unregistering stops change callbacks once this activity is gone. Clearing the static
	        // field records that no listener is registered.
	        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(AlpsPreferencesActivity.preferenceChangeListener);
	        AlpsPreferencesActivity.preferenceChangeListener = null;
		}
	}
	
	@Override public void onLowMemory() 
	{
		super.onLowMemory();
		// Low memory is forwarded only while a preference surface exists.
		if (surfaceHolder != null) { AlpsInterface.notifyLowMemory(surfaceHolder.getSurface()); }
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
	    switch (item.getItemId())
	    {
	        // Matches the reset item from onCreateOptionsMenu. The reset runs only after the user
	        // answers Yes in the dialog.
	        case android.R.id.copy:
	        {
	        	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
	        	{
	        	    @Override public void onClick(DialogInterface dialog, int which) 
	        	    {
	        	        switch (which)
	        	        {
		    	        	case DialogInterface.BUTTON_POSITIVE:
		    	        		dialog.dismiss();
		    					// The reset is reported first and the screen is rebuilt after it,
		    					// so the shown widgets read the values left by the reset.
		    					AlpsInterface.getAlpsCallback().onPlayerPrefsReset();
		    					reloadPreferenceScreen();
		    	        		break;
		
		    	        	case DialogInterface.BUTTON_NEGATIVE:
		    	        		dialog.dismiss();
		    	        		break;
	        	        }
	        	    }
	        	};
	
	        	new AlertDialog.Builder(this).setMessage("Are you sure you want to reset to default settings?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
	            return true;
	        }
	        
	        // The Up button enabled in onCreate arrives as android.R.id.home and simply closes the
	        // activity.
	        case android.R.id.home:
	        {
	        	finish();
	            return true;
	        }
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	@Override public void onPause() 
	{
		super.onPause();
	}
	
	@Override public void onResume() 
	{
		super.onResume();
		
		// Force changes to ALPS_PREFS and register listener on it
		getPreferenceManager().setSharedPreferencesName(AlpsInterface.SHARED_PREF_NAME);
		// Name and mode must be set before getSharedPreferences is called below. That way the
		// listener and the preferences inflated later all use the AlpsInterface.SHARED_PREF_NAME
		// file in private mode.
		getPreferenceManager().setSharedPreferencesMode(MODE_PRIVATE);
		
		// Unregister listener first, this prevents double onSharedPreferenceChanged callbacks
		if (AlpsPreferencesActivity.preferenceChangeListener != null) { getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(AlpsPreferencesActivity.preferenceChangeListener); }
		// Register listener on preference change events
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(AlpsPreferencesActivity.preferenceChangeListener);
		
		// Content view first, then screen; the reload applies the enable/disable flags to the
		// freshly inflated preferences.
		reloadContentView();
		// Called on the UI thread, each reload runs at once. reloadContentView already rebuilds
		// the screen when a layout is found, and this call rebuilds it again, also when no layout
		// is found.
		reloadPreferenceScreen(); 
	}
	
	@Override protected void onStart() 
	{
		super.onStart();
		// While the activity is started, AlpsInterface holds it. onStop sets that back to null.
		AlpsInterface.setPreferencesActivity(this);
		AlpsInterface.getAlpsCallback().onPreferencesOpened();
	}
	
	@Override protected void onStop() 
	{
		super.onStop();
		AlpsInterface.setPreferencesActivity(null);
		AlpsInterface.getAlpsCallback().onPreferencesClosed();
	}
@Override public void onTrimMemory(int trimLevel)
{
	super.onTrimMemory(trimLevel);
			
	// Send notification to ALPS instance when memory is below a critical threshold
	switch(trimLevel)
	{
		// Only the running-critical level is forwarded; every other trim level gets just the
		// superclass call.
		case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
			if (surfaceHolder != null) { AlpsInterface.notifyLowMemory(surfaceHolder.getSurface()); }
			break;
	}
}
	
	public void reloadContentView()
	{
		runOnUiThread(new Runnable() 
    	{
			public void run() 
			{
				// Try to load the configured preference layout
				int preferenceLayoutID = getResources().getIdentifier(AlpsInterface.getPreferenceLayoutName(), "layout", getApplicationContext().getPackageName());
				
				// The layout name is resolved at runtime. An unknown name yields 0, and the
				// content view is left unchanged.
				if (preferenceLayoutID != 0)
				{
					// Set layout as content view
					setContentView(preferenceLayoutID);
					
					// This will reload preferences
					reloadPreferenceScreen();
					
					// Get preference surface
					int idPreferenceSurface = getResources().getIdentifier("alps_id_preference_surface", "id", getApplicationContext().getPackageName());
					// If the layout has no view with the id alps_id_preference_surface,
					// surfaceView is null and no surface callbacks or touch routing are set up.
					SurfaceView surfaceView = findViewById(idPreferenceSurface);
				
					if (surfaceView != null)
					{
						surfaceView.getHolder().addCallback(new SurfaceHolder.Callback()
						{
							public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
							{
								// Stored first so the touch, memory and configuration handlers can
								// reach the surface. Attachment is done on every size or format
								// change, not on creation, in "preferences" mode with the current
								// frame size.
								surfaceHolder = holder;
								Rect surfaceFrame = holder.getSurfaceFrame();
								AlpsInterface.attachSurface(AlpsPreferencesActivity.this, "preferences", holder.getSurface(), surfaceFrame.width(), surfaceFrame.height());
							}
			
							public void surfaceCreated(SurfaceHolder holder) 
							{
								// Do nothing
							}
			
							public void surfaceDestroyed(SurfaceHolder holder) 
							{
								// Cleared before reporting, so the other handlers stop forwarding
								// to a surface that is going away. The surface is then reported
								// once more in "invisible" mode.
								surfaceHolder = null;
								Rect surfaceFrame = holder.getSurfaceFrame();
								AlpsInterface.attachSurface(AlpsPreferencesActivity.this, "invisible", holder.getSurface(), surfaceFrame.width(), surfaceFrame.height());
							}	
						});
						surfaceView.setOnTouchListener(new View.OnTouchListener() 
						{
							public boolean onTouch(View v, MotionEvent event) 
							{
								if (surfaceHolder != null) { AlpsInterface.dispatchTouch(event, surfaceHolder.getSurface()); }
								// Touches are consumed even when no surface is held, so the view
								// never passes them on.
								return true;
							}
						});
					}
				}
			}
		});
	}

/**
 * Rebuilds the preference screen from the XML named by AlpsInterface.getPreferenceName(). An
 * unknown name leaves the screen empty after the reset below.
 */
public void reloadPreferenceScreen()
{
	runOnUiThread(new Runnable() 
	{
		public void run() 
		{
    		// Set empty PreferenceScreen to clear any leftover preferences
    		setPreferenceScreen(null);
    		
			int preferenceXMLID = getResources().getIdentifier(AlpsInterface.getPreferenceName(), "xml", getApplicationContext().getPackageName());
			
			if (preferenceXMLID != 0)
			{
				addPreferencesFromResource(preferenceXMLID);
			
				// Process hidden keys and remove corresponding Preferences from current PreferenceScreen
				String hiddenKeys[] = StringUtil.decode(AlpsInterface.getHiddenKeys());
				if (hiddenKeys != null) 
				{ 
					for(String hiddenKey : hiddenKeys)
					{  
						// findPreference searches the whole screen, including nested groups, to
						// get the Preference object. removePreferenceRecursively then removes it
						// from the group that holds it. Keys with no match are skipped.
						Preference hidden = getPreferenceScreen().findPreference(hiddenKey);
						if (hidden != null)
						{
							removePreferenceRecursively(getPreferenceScreen(), hidden);
						}
					}
				}
				// Applied after hiding, so a key that is both hidden and listed as enabled or
				// disabled is no longer found and is skipped.
				setPreferenceKeysActivation(StringUtil.decode(AlpsInterface.getEnabledKeys()), StringUtil.decode(AlpsInterface.getDisabledKeys()));
			}
		}
	});
}
	
	/**
	 * Enabling runs before disabling, so a key in both arrays ends up disabled. Keys with no
	 * matching preference are skipped. Both arrays are walked directly, so neither may be null.
	 */
	public void setPreferenceKeysActivation(String enabledKeys[], String disabledKeys[])
	{
		// Enable the listed preferences
		for(String enabled : enabledKeys)
		{
			Preference p = findPreference(enabled);
			if (p != null) { p.setEnabled(true); }
		}
		
		// Disable the listed preferences
		for(String disabled : disabledKeys)
		{
			Preference d = findPreference(disabled);
			if (d != null) { d.setEnabled(false); }
		}
	}
}
