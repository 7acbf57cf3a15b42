/*
 * Hosts a SurfaceView and forwards its surface lifecycle, touches, configuration changes and
 * memory warnings to the static AlpsInterface, which draws Unity into whichever attached surface
 * is on top. init inflates the layout and looks up views by resource name at runtime.
 * surfaceChanged attaches the surface under the state "activity", and surfaceDestroyed reports it
 * as "invisible". surfaceHolder is set only between those two callbacks, and each forwarding
 * method checks it first. onStart and onStop register and clear this activity as AlpsInterface's
 * main activity.
 */
package com.pritavan.android.unityplugin.alps;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class AlpsActivity extends Activity {

	/**
	 * Holder of the live surface, or null when no surface exists; AlpsInterface uses its Surface
	 * to check that events come from the surface now on top.
	 */
	private SurfaceHolder surfaceHolder;
	
	
	protected void init() {
		// Resources are resolved by name, so the layout and ids come from the host app's
		// resources; getIdentifier returns 0 when a name is absent.
		int alpsLayoutId = getResources().getIdentifier("alps_activity_layout", "layout", getPackageName());
		setContentView(alpsLayoutId);
		
		int surfaceId = getResources().getIdentifier("alps_id_activity_surface", "id", getPackageName());
		// The surface view is dereferenced without a check, so the layout must contain it; only
		// the two buttons below are optional.
		SurfaceView surfaceView = findViewById(surfaceId);
		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Not used
			}
			
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				// surfaceChanged fires after creation and again on every resize, so the same
				// surface may be attached repeatedly; AlpsInterface replaces its existing entry
				// rather than adding a second one.
				surfaceHolder = holder;
				Rect surfaceFrame = holder.getSurfaceFrame();
				AlpsInterface.attachSurface(AlpsActivity.this, "activity", holder.getSurface(), surfaceFrame.width(), surfaceFrame.height());
			}
			
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				surfaceHolder = null;
				Rect surfaceFrame = holder.getSurfaceFrame();
				// "invisible" makes AlpsInterface drop this surface and hand rendering to the next
				// surface on its stack, or pause Unity if none is left.
				AlpsInterface.attachSurface(AlpsActivity.this, "invisible", holder.getSurface(), surfaceFrame.width(), surfaceFrame.height());
			}
		});
		
		surfaceView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (surfaceHolder != null) {
					AlpsInterface.dispatchTouch(event, surfaceHolder.getSurface());
				}
				// Returning true consumes every event, so the rest of a gesture keeps arriving
				// even while no surface is attached.
				return true;
			}
		});
		
		int wallpaperId = getResources().getIdentifier("alps_id_activity_button_wallpaper", "id", getPackageName());
		View wallpaperButton = findViewById(wallpaperId);
		if (wallpaperButton != null) {
			wallpaperButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlpsInterface.launchWallpaperPreview();
				}
			});
		}
		
		int settingsId = getResources().getIdentifier("alps_id_activity_button_settings", "id", getPackageName());
		View settingsButton = findViewById(settingsId);
		if (settingsButton != null) {
			settingsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlpsInterface.launchPreferencesActivity();
				}
			});
		}
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (surfaceHolder != null) {
			AlpsInterface.applyConfiguration(newConfig, surfaceHolder.getSurface());
		}
	}
	
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		init();
    }
	
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (surfaceHolder != null) {
			AlpsInterface.notifyLowMemory(surfaceHolder.getSurface());
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
    
	
	@Override
	protected void onStart() {
		super.onStart();
		AlpsInterface.setMainActivity(this);
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		AlpsInterface.setMainActivity(null);
	}
	
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical level is forwarded, giving Unity the same signal as onLowMemory.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			if (surfaceHolder != null) {
				AlpsInterface.notifyLowMemory(surfaceHolder.getSurface());
			}
		}
	}

}
