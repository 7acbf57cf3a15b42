/*
 * Starts ALPS from the app launcher. It opens AlpsActivity when the app sets the boolean resource
 * alps_config_start_with_activity to true. Otherwise it opens the system live wallpaper chooser,
 * preset to AlpsWallpaperService, and then closes itself.
 */
package com.pritavan.android.unityplugin.alps;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class AlpsLauncherActivity extends Activity
{
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Intent launchIntent = null; 
		
		try
		{
			// If not set, open live wallpaper selection dialog instead
			int startWithActivity = getResources().getIdentifier("alps_config_start_with_activity", "bool", getPackageName());
			// getIdentifier returns 0 when the app defines no such resource, and that case also
			// leads to the wallpaper chooser.
			if (startWithActivity != 0 && getResources().getBoolean(startWithActivity))
			{
				launchIntent = new Intent(this, AlpsActivity.class);
			}
			else
			{
				launchIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				launchIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, AlpsWallpaperService.class));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		startActivity(launchIntent);
		finish();
	}
}
