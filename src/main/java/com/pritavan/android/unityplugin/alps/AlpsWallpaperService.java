/*
 * Runs a live wallpaper whose drawing is left to the ALPS instance. The service registers itself
 * with AlpsInterface on creation and creates a new engine on each onCreateEngine call. Each engine
 * hands its surface to AlpsInterface.attachSurface with a mode string: "preview" or "wallpaper"
 * depending on isPreview(), and "invisible" when hidden. It forwards touches and home screen
 * scroll offsets, each together with the engine's surface.
 */
package com.pritavan.android.unityplugin.alps;

import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class AlpsWallpaperService extends WallpaperService 
{
	@Override public void onCreate() 
	{
		super.onCreate();
        AlpsInterface.setWallpaperService(this);
	}
	
	@Override public Engine onCreateEngine() 
	{
		// Each call creates a separate engine, so a preview and the active wallpaper each have
		// their own engine and surface.
		return new AlpsWallpaperEngine();
	}

	// WallpaperService engine
	private class AlpsWallpaperEngine extends Engine
	{
	    @Override public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,int xPixelOffset, int yPixelOffset) 
	    {
	    	// Send homescreen scroll information to ALPS instance
	    	AlpsInterface.updateHomescreenScroll(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset, getSurfaceHolder().getSurface());
	    }
        
        @Override public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)     
        {
        	// Pass SurfaceHolder to ALPS instance as soon as possible
        	Rect surfaceFrame = holder.getSurfaceFrame();
        	// Attachment is done on every surface change with the frame's current size, so a
        	// resized surface is reported again.
        	AlpsInterface.attachSurface(AlpsWallpaperService.this, isPreview() ? "preview" : "wallpaper", holder.getSurface(), surfaceFrame.width(), surfaceFrame.height());
        }
        
        @Override public void onTouchEvent(MotionEvent event) 
        {
        	AlpsInterface.dispatchTouch(event, getSurfaceHolder().getSurface());
        }
        
        @Override public void onVisibilityChanged(boolean visible) 
        {
            super.onVisibilityChanged(visible);
            
            /*
             * Toggle between "invisible" and "preview"/"wallpaper"
             * depending on the visibility of the engine.
             */
            
           	if (visible)
           	{
           		// Pass new SurfaceHolder to ALPS instance
            	Rect surfaceFrame = getSurfaceHolder().getSurfaceFrame();
            	AlpsInterface.attachSurface(AlpsWallpaperService.this, isPreview() ? "preview" : "wallpaper", getSurfaceHolder().getSurface(), surfaceFrame.width(), surfaceFrame.height());
           	}
        	else
        	{
           		// Report the surface as invisible to ALPS instance
            	Rect surfaceFrame = getSurfaceHolder().getSurfaceFrame();
            	// A hidden engine keeps its surface but reports it as "invisible". Becoming
            	// visible again re-attaches it with the size read at that moment.
            	AlpsInterface.attachSurface(AlpsWallpaperService.this, "invisible", getSurfaceHolder().getSurface(), surfaceFrame.width(), surfaceFrame.height());
            }
        }
	}
}
