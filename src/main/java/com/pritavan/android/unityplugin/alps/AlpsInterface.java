/*
 * Static hub shared by the activity, the preferences activity and the wallpaper service: it owns a
 * single UnityPlayer and moves its output between surfaces. Each host calls attachSurface with a
 * state name. Surfaces are kept on a stack, and the one on top is the surface Unity draws to and
 * the only one whose touches, configuration changes and memory warnings are accepted. The first
 * attachSurface call lazily creates the context, handler, preferences, gesture detector, scroller
 * and player, so entry points that check unityPlayer do nothing before then. Touches pass through
 * a GestureDetector and a Choreographer frame loop that compute a scroll position, which is sent
 * to Unity's "ALPS" object. The remaining methods wrap SharedPreferences and launch the activities
 * or the wallpaper chooser.
 */
package com.pritavan.android.unityplugin.alps;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.widget.Scroller;
import android.widget.Toast;

import com.pritavan.android.unityplugin.alps.util.StringUtil;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayDeque;
import java.util.Deque;

public class AlpsInterface {
	
	public static final String SHARED_PREF_NAME = "ALPS_PREFS";
	
	private static Context appContext = null;
	private static Handler mainHandler = null;
	
	private static SharedPreferences prefs = null;
	
	/**
	 * The head is the surface Unity currently renders to. Entries are matched by their Surface
	 * through SurfaceData.equals, so one surface never appears twice.
	 */
	private static Deque<SurfaceData> surfaceStack = new ArrayDeque<SurfaceData>();
	
	private static GestureDetector gestureDetector = null;
	private static GestureDetector.SimpleOnGestureListener gestureListener = null;
	private static UnityPlayer unityPlayer = null;
	
	private static AlpsActivity mainActivity = null;
	private static AlpsPreferencesActivity preferencesActivity = null;
	private static AlpsWallpaperService wallpaperService = null;
	
	private static String[] enabledKeys = new String[] {};
	private static String[] disabledKeys = new String[] {};
	private static String[] hiddenKeys = new String[] {};
	
	private static String state = "";
	private static boolean ready = false;
	private static boolean resetButtonEnabled = true;
	private static String preferenceName = "alps_preferences";
	private static String preferenceLayoutName = "alps_preference_activity_layout";
	
	/**
	 * 0 means freeform scrolling, driven by drags, flings and inertia; 1 means homescreen
	 * scrolling, driven by launcher offsets through updateHomescreenScroll.
	 */
	private static int scrollMode = 0;
	
	private static Scroller scroller = null;
	/**
	 * Signed drift rate used by the inertia loop. Its magnitude is always reset to 0.02, and its
	 * sign follows the last fling when flingDirectional is true.
	 */
	private static float flingStep = 0.02f;
	/**
	 * Scroll units per pixel: one dp in pixels divided by 200000. For example, a density of 2
	 * gives 2 / 200000 = 0.00001.
	 */
	private static float pixelScale = 0f;
	private static float scrollPosition = 0f;
	private static float lastFlingX = 0f;
	
	private static float freeformScrollFactor = 0.5f;
	private static boolean freeformInertia = true;
	private static float freeformSensitivity = 0.5f;
	private static boolean flingDirectional = true;
	
	private static float homescreenOffset = 0.5f;
	private static float homescreenScale = 1f;
	
	private static long lastFrameTime = 0;
	private static long flingStartTime = 0;
	private static long flingDuration = 0;

	/**
	 * No-op default until setAlpsCallback installs a real receiver, so event methods can call it
	 * without a null check.
	 */
	private static AlpsCallback callback = new AlpsCallback() {
		@Override
		public void onDoubleTap(float x, float y) {
			// Not used by default
		}
		
		@Override
		public void onLongPress(float x, float y) {
			// Not used by default
		}
		
		@Override
		public void onPlayerPrefsChanged(String key) {
			// Not used by default
		}
		
		@Override
		public void onPlayerPrefsReset() {
			// Not used by default
		}
		
		@Override
		public void onPreferencesClosed() {
			// Not used by default
		}
		
		@Override
		public void onPreferencesOpened() {
			// Not used by default
		}
		
		@Override
		public void onSingleTapConfirmed(float x, float y) {
			// Not used by default
		}
		
		@Override
		public void onSingleTapUp(float x, float y) {
			// Not used by default
		}

		@Override
		public void onSizeChanged(int width, int height) {
			// Not used by default
		}

		@Override
		public void onStateChanged(String state) {
			// Not used by default
		}
	};
	
	
	/**
	 * Maps the launcher's horizontal offset onto a window of width homescreenScale centred on
	 * homescreenOffset. For example, with offset 0.5 and scale 1, alphaX 0 gives 0 and alphaX 1
	 * gives 1; with scale 2 the range becomes -0.5 to 1.5.
	 */
	static void updateHomescreenScroll(float alphaX, float alphaY, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset, Surface associatedSurface) {
		if (unityPlayer == null) {
			return;
		}
		
		SurfaceData surfaceData = surfaceStack.peek();
		if (surfaceData == null || surfaceData.surface != associatedSurface) {
			return;
		}
		
		if (scrollMode == 1) {
			scrollPosition = homescreenOffset - homescreenScale / 2f + homescreenScale * alphaX;
			UnityPlayer.UnitySendMessage("ALPS", "onScrollChanged", scrollPosition + "");
		}
	}
	
	
	static void attachSurface(Context context, String newState, Surface associatedSurface, int width, int height) {
		// One-time setup, keyed on appContext, on the first surface attached from any host.
		if (appContext == null) {
			appContext = context.getApplicationContext();
			mainHandler = new Handler(appContext.getMainLooper());
			
			prefs = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
			
			pixelScale = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP,
					1f,
					appContext.getResources().getDisplayMetrics()) / 200000f;

			gestureListener = new GestureDetector.SimpleOnGestureListener() {
				// Accumulated, clamped drag distance since the last down in freeform mode.
				private float scrollOffset;
				
				@Override
				public boolean onDoubleTap(MotionEvent e) {
					getAlpsCallback().onDoubleTap(e.getX(), e.getY());
					return false;
				}

				@Override
				public boolean onDown(MotionEvent e) {
					// A new touch cancels any running fling or inertia so scrolling stops under
					// the finger; dispatchTouch restarts the loop on ACTION_UP.
					Choreographer.getInstance().removeFrameCallback(frameCallback);
					
					if (scrollMode == 0) {
						scrollOffset = 0f;
						lastFrameTime = 0;
					}
					return false;
				}

				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
					if (scrollMode == 0) {
						if (velocityX != 0) {
							float sign = flingDirectional ? Math.signum(velocityX) : 1f;
							flingStep = sign * 0.02f;
						}
						
						lastFlingX = 0;
						scroller.abortAnimation();
						// Velocity is negated so getCurrX moves the same way as onScroll's
						// distanceX, which is positive when the finger moves left. Bounds are
						// unlimited, so only friction ends the fling.
						scroller.fling(
								0, 0,
								(int)-velocityX, 0,
								Integer.MIN_VALUE, Integer.MAX_VALUE,
								Integer.MIN_VALUE, Integer.MAX_VALUE);
						
						// Start time and duration let the frame loop fade the fling out and the
						// constant drift in.
						flingStartTime = System.currentTimeMillis();
						flingDuration = scroller.getDuration();
						
						Choreographer.getInstance().removeFrameCallback(frameCallback);
						Choreographer.getInstance().postFrameCallback(frameCallback);
					}
					return true;
				}

				@Override
				public void onLongPress(MotionEvent e) {
					getAlpsCallback().onLongPress(e.getX(), e.getY());
				}

				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
					if (scrollMode == 0) {
						// Caps each scroll step at 0.0015 scroll units. For example, with
						// pixelScale 0.00001 the cap is 150 px per event.
						float maxDistanceX = 0.0015f / pixelScale;
						distanceX = Math.signum(distanceX) * Math.min(maxDistanceX, Math.abs(distanceX));
						
						scrollPosition += distanceX * pixelScale * freeformScrollFactor * 2f;
						scrollOffset += distanceX;
						// Replaces the event's x with the accumulated scroll distance. The copy
						// forwarded to Unity was taken before the detector ran, so Unity still
						// receives the real coordinates.
						e2.offsetLocation(-e2.getX() + scrollOffset, 0f);
						
						UnityPlayer.UnitySendMessage("ALPS", "onScrollChanged", scrollPosition + "");
					}
					return true;
				}

				@Override
				public boolean onSingleTapConfirmed(MotionEvent e) {
					getAlpsCallback().onSingleTapConfirmed(e.getX(), e.getY());
					return false;
				}

				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					getAlpsCallback().onSingleTapUp(e.getX(), e.getY());
					return false;
				}
			};
			gestureDetector = new GestureDetector(appContext, gestureListener);
			scroller = new Scroller(appContext);
			
			unityPlayer = new UnityPlayer(context.getApplicationContext()) {
				@Override
				public void configurationChanged(Configuration newConfig) {
					super.configurationChanged(newConfig);
					System.out.println("ALPS:UnityPlayer: configurationChanged");
				}
				
				@Override
				public boolean displayChanged(int id, Surface surface) {
					System.out.println("ALPS:UnityPlayer: displayChanged: " + id + " >> " + surface + "                 >> " + surfaceStack);
					// Detaches the current display with null before binding the new surface.
					super.displayChanged(id, null);
					return super.displayChanged(id, surface);
				}
				
				@Override
				public void lowMemory() {
					super.lowMemory();
				}
				
				@Override
				public boolean onTouchEvent(MotionEvent event) {
					return super.onTouchEvent(event);
				}
				
				@Override
				public void pause() {
					super.pause();
					System.out.println("ALPS:UnityPlayer: pause");
					Thread.dumpStack();
				}
				
				@Override
				public void resume() {
					super.resume();
					System.out.println("ALPS:UnityPlayer: resume");
				}
				
				@Override
				public void windowFocusChanged(boolean hasFocus) {
					super.windowFocusChanged(hasFocus);
					System.out.println("ALPS:UnityPlayer: windowFocusChanged");
				}
			};

            // Check GLES mode
            int gles_mode = 1;
            // The GLES mode comes from the player's settings when they exist; otherwise it is 1.
            if (unityPlayer.getSettings() != null)
                gles_mode = unityPlayer.getSettings().getInt("gles_mode", 1);

            unityPlayer.init(gles_mode, false);
		}
		
		// Built only to look up or replace stack entries by their surface.
		SurfaceData newSurfaceData = new SurfaceData(associatedSurface, width, height, newState);
		
		if ("invisible".equals(newState)) {
			SurfaceData surfaceData = surfaceStack.peek();
			if (surfaceData == null) {
				return;
			}
			
			// A surface that is not on top is just removed, and Unity keeps rendering to the
			// current top.
			if (associatedSurface != surfaceData.surface) {
				surfaceStack.remove(newSurfaceData);
				return;
			}
			
			surfaceStack.remove(surfaceData);
			// Example: stack [preview, activity]. When the preview is destroyed, it is removed,
			// Unity moves back to the activity surface, and that surface's stored state and size
			// are reported.
			if (!surfaceStack.isEmpty()) {
				surfaceData = surfaceStack.peek();
				
				unityPlayer.displayChanged(0, surfaceData.surface);
				unityPlayer.windowFocusChanged(true);
				unityPlayer.resume();
				
				String s = surfaceData.state;
				if (state != s) {
					state = s;
					getAlpsCallback().onStateChanged(state);
					
					restartScrolling(surfaceData.surface);
				}
				
				getAlpsCallback().onSizeChanged(surfaceData.width, surfaceData.height);
				return;
			}
			else {
				// No surface is left, so Unity is paused and the frame loop stopped. The state
				// becomes "preferences" if a preferences activity is registered, otherwise
				// "invisible".
				unityPlayer.windowFocusChanged(false);
				unityPlayer.pause();
				Choreographer.getInstance().removeFrameCallback(frameCallback);
				
				String s;
				if (preferencesActivity == null) {
					s = "invisible";
				}
				else {
					s = "preferences";
				}
				if (state == s) {
					return;
				}
				state = s;
				
				getAlpsCallback().onStateChanged(state);
			}
		}
		else {
			// Re-attaching a known surface moves it to the top and replaces its stored size and
			// state.
			if (surfaceStack.contains(newSurfaceData)) {
				surfaceStack.remove(newSurfaceData);
			}
			surfaceStack.push(newSurfaceData);
			
			// Only the first surface resumes the player. With more surfaces, the player is already
			// running and only switches display.
			if (surfaceStack.size() == 1) {
				unityPlayer.displayChanged(0, associatedSurface);
				unityPlayer.windowFocusChanged(true);
				unityPlayer.resume();
				
				if (state != newState) {
					state = newState;
					getAlpsCallback().onStateChanged(state);
				}
			}
			else {
				unityPlayer.displayChanged(0, associatedSurface);
				
				if (state != newState) {
					state = newState;
					getAlpsCallback().onStateChanged(state);
				}
			}
			
			getAlpsCallback().onSizeChanged(width, height);
		}
		
		restartScrolling(associatedSurface);
	}
	
	
	static void applyConfiguration(Configuration newConfig, Surface associatedSurface) {
		if (unityPlayer == null) {
			return;
		}
		
		SurfaceData surfaceData = surfaceStack.peek();
		if (surfaceData == null || surfaceData.surface != associatedSurface) {
			return;
		}
		
		unityPlayer.configurationChanged(newConfig);
		
		restartScrolling(associatedSurface);
	}
	
	
	/**
	 * Only events from the top surface are forwarded. The detector runs first for scrolling and
	 * gestures, then a copy goes to Unity.
	 */
	static void dispatchTouch(MotionEvent event, Surface associatedSurface) {
		if (unityPlayer == null) {
			return;
		}
		
		SurfaceData surfaceData = surfaceStack.peek();
		if (surfaceData == null || surfaceData.surface != associatedSurface) {
			return;
		}
		
		// Flips y so the origin is at the bottom. For example, height 1920 and y 100 become 1820.
		event.setLocation(event.getX(), surfaceData.height - event.getY());
		
		// The copy is taken before the detector because onScroll rewrites the original's x.
		MotionEvent cloneEvent = MotionEvent.obtain(event);
		
		gestureDetector.onTouchEvent(event);
		
		// Lifting the finger in freeform mode with inertia starts the drift loop. lastFrameTime 0
		// makes its first frame only record the time.
		if ((event.getActionMasked()) == MotionEvent.ACTION_UP) {
			if (scrollMode == 0 && freeformInertia) {
				Choreographer.getInstance().removeFrameCallback(frameCallback);
				
				flingStartTime = System.currentTimeMillis();
				flingDuration = scroller.getDuration();
				
				lastFrameTime = 0;
				Choreographer.getInstance().postFrameCallback(frameCallback);
			}
		}
		
		unityPlayer.onTouchEvent(cloneEvent);
		
		// The copy came from MotionEvent.obtain, so it is released here once Unity has it.
		cloneEvent.recycle();
	}


    /**
     * Stops the frame loop, then restarts it only in freeform mode with inertia. The timing is
     * reset and flingStep is normalised to ±0.02, keeping its sign when directional and made
     * positive otherwise.
     */
    static void restartScrolling(Surface associatedSurface) {
        if (unityPlayer == null) {
            return;
        }

        SurfaceData surfaceData = surfaceStack.peek();
        if (surfaceData == null || surfaceData.surface != associatedSurface) {
            return;
        }

        Choreographer.getInstance().removeFrameCallback(frameCallback);
        if (scrollMode == 0 && freeformInertia) {
            lastFrameTime = 0;
            flingStartTime = System.currentTimeMillis();
            flingDuration = scroller.getDuration();

            float sign = flingDirectional ? Math.signum(flingStep) : 1f;
            flingStep = sign * 0.02f;
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }


    static void setMainActivity(AlpsActivity activity) {
		mainActivity = activity;
	}


	/**
	 * Ignored until the player exists. Passing null clears the reference but leaves the state
	 * unchanged.
	 */
	static void setPreferencesActivity(AlpsPreferencesActivity activity) {
		if (unityPlayer == null) {
			return;
		}
		
		preferencesActivity = activity;
		
		if (activity != null) {
			if (state != "preferences") {
				state = "preferences";
				getAlpsCallback().onStateChanged(state);
				
				SurfaceData surfaceData = surfaceStack.peek();
				if (surfaceData != null) {
					restartScrolling(surfaceData.surface);
				}
			}
		}
	}
	
	
	static void setWallpaperService(AlpsWallpaperService service) {
		wallpaperService = service;
	}
	
	
	static void notifyLowMemory(Surface associatedSurface) {
		if (unityPlayer == null) {
			return;
		}
		
		SurfaceData surfaceData = surfaceStack.peek();
		if (surfaceData == null || surfaceData.surface != associatedSurface) {
			return;
		}
		
		unityPlayer.lowMemory();
	}

	
	public static void closeMainActivity() {
		if (mainActivity != null) {
			mainActivity.finish();
			mainActivity = null;
		}
	}
	
	
	public static void closePreferencesActivity() {
		if (preferencesActivity != null) {
			preferencesActivity.finish();
			preferencesActivity = null;
		}
	}
	
	
	public static AlpsCallback getAlpsCallback() {
		return callback;
	}
	
	
	public static Context getApplicationContext() {
		return appContext;
	}
	
	
	/**
	 * Maps the current state to the component hosting it. It returns null for "invisible" or any
	 * unknown state.
	 */
	public static Context getContext() {
		if (state.equals("activity")) {
			return mainActivity;
		}
		if (state.equals("preferences")) {
			return preferencesActivity;
		}
		if (state.equals("preview")) {
			return wallpaperService;
		}
		if (state.equals("wallpaper")) {
			return wallpaperService;
		}
		return null;
	}
	
	
	public static String getDisabledKeys() {
		return StringUtil.encode(disabledKeys);
	}
	
	
	public static String getEnabledKeys() {
		return StringUtil.encode(enabledKeys);
	}
	
	
	public static String getHiddenKeys() {
		return StringUtil.encode(hiddenKeys);
	}
	
	
	/**
	 * A missing key is written with its default before returning, so later reads find a stored
	 * value; commit writes synchronously.
	 */
	public static boolean getPrefBoolean(String key, boolean defValue) {
		if (prefs.contains(key)) {
			return prefs.getBoolean(key, defValue);
		}
		else {
			prefs.edit().putBoolean(key, defValue).commit();
			return defValue;
		}
	}
	
	
	public static float getPrefFloat(String key, float defValue) {
		if (prefs.contains(key)) {
			return prefs.getFloat(key, defValue);
		}
		else {
			prefs.edit().putFloat(key, defValue).commit();
			return defValue;
		}
	}
	
	
	public static int getPrefInt(String key, int defValue) {
		if (prefs.contains(key)) {
			return prefs.getInt(key, defValue);
		}
		else {
			prefs.edit().putInt(key, defValue).commit();
			return defValue;
		}
	}
	
	
	public static String getPrefString(String key, String defValue) {
		if (prefs.contains(key)) {
			return prefs.getString(key, defValue);
		}
		else {
			prefs.edit().putString(key, defValue).commit();
			return defValue;
		}
	}
	
	
	public static String getPreferenceLayoutName() {
		return preferenceLayoutName;
	}
	
	
	public static String getPreferenceName() {
		return preferenceName;
	}



	public static float getScrollPosition() {
		return scrollPosition;
	}
	
	
	public static String getState() {
		return state;
	}
	
	
	public static boolean isReady() {
		return ready;
	}
	
	
	public static boolean isResetButtonEnabled() {
		return resetButtonEnabled;
	}
	
	
	/**
	 * Starting from an Activity keeps the new screen in that task. Starting from the application
	 * context requires FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void launchMainActivity() {
		Intent intent = new Intent(appContext, AlpsActivity.class);
		
		if (state.equals("preferences")) {
			preferencesActivity.startActivity(intent);
		}
		else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		}
	}
	
	
	public static void launchPreferencesActivity() {
		Intent intent = new Intent(appContext, AlpsPreferencesActivity.class);
		
		if (state.equals("activity")) {
			mainActivity.startActivity(intent);
		}
		else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		}
	}
	
	
	public static void launchWallpaperPreview() {
		// Does nothing while already in the preview, so no second chooser is stacked on it.
		if (state.equals("preview")) {
			return;
		}
		
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(appContext, AlpsWallpaperService.class));
		
		if (state.equals("activity")) {
			mainActivity.startActivity(intent);
		}
		else if (state.equals("preferences")) {
			preferencesActivity.startActivity(intent);
		}
		else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		}
	}
	
	
	/**
	 * The intent is resolved first so false can be returned at once when no activity handles it.
	 * true means the start was posted to the main thread, and a failure there is only printed.
	 */
	public static boolean sendIntent(final String action, final String data) {
		final Intent intent = new Intent(action, Uri.parse(data));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		ComponentName componentName = intent.resolveActivity(appContext.getPackageManager());
		
		if (componentName != null) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						appContext.startActivity(intent);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			return true;
		}
		else {
			return false;
		}
	}
	
	
	public static void setAlpsCallback(AlpsCallback callback) {
		AlpsInterface.callback = callback;
	}
	
	
	public static void setPrefBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
	
	
	public static void setPrefFloat(String key, float value) {
		prefs.edit().putFloat(key, value).commit();
	}
	
	
	public static void setPrefInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
	
	
	public static void setPrefString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
	
	
	public static void setPreferenceKeysActivation(String enabledKeys, String disabledKeys) {
		AlpsInterface.enabledKeys = StringUtil.decode(enabledKeys);
		AlpsInterface.disabledKeys = StringUtil.decode(disabledKeys);
		
		if (preferencesActivity != null) {
			// The update runs on the main thread, and the null check is repeated because the
			// activity may be cleared before the runnable runs.
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (preferencesActivity != null) {
						preferencesActivity.setPreferenceKeysActivation(AlpsInterface.enabledKeys, AlpsInterface.disabledKeys);
					}
				}
			});
		}
	}

	
	public static void setPreferenceLayoutName(String name) {
		preferenceLayoutName = name;
		
		if (preferencesActivity != null) {
			preferencesActivity.reloadContentView();
		}
	}
	
	
	public static void setPreferenceName(String name, String hiddenKeys) {
		preferenceName = name;
		AlpsInterface.hiddenKeys = StringUtil.decode(hiddenKeys);
		
		if (preferencesActivity != null) {
			preferencesActivity.reloadPreferenceScreen();
		}
	}
	
	
	public static void setReady() {
		ready = true;
	}
	
	
	public static void setResetButtonEnabled(boolean enable) {
		resetButtonEnabled = enable;
	}

	
	public static void showToast(final String message) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	
	/**
	 * Settings take effect at once. The restart is posted so restartScrolling and its
	 * Choreographer calls run on the main looper thread, where the frame callback is posted.
	 */
	public static void useFreeformScrolling(final float factor, final boolean inertia, final float sensitivity, final boolean directional) {
		scrollMode = 0;
		freeformScrollFactor = factor;
		freeformInertia = inertia;
		freeformSensitivity = sensitivity;
		flingDirectional = directional;
		
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				SurfaceData surfaceData = surfaceStack.peek();
				if (surfaceData == null) {
					return;
				}
				
				restartScrolling(surfaceData.surface);
			}
		});
	}
	
	
	public static void useHomescreenScrolling(final float offset, final float scale) {
		scrollMode = 1;
		homescreenOffset = offset;
		homescreenScale = scale;
		
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				SurfaceData surfaceData = surfaceStack.peek();
				if (surfaceData == null) {
					return;
				}
				
				restartScrolling(surfaceData.surface);
			}
		});
	}


	/**
	 * Reposts itself every frame. In freeform mode with inertia it runs until removeFrameCallback
	 * is called; otherwise it stops once the scroller finishes.
	 */
	private static Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
		@Override
		public void doFrame(long frameTimeNanos) {

			if (scroller.isFinished() && (!(scrollMode == 0 && freeformInertia))) {
				return;
			}
			
			float deltaX = 0f;
			
			if (scrollMode == 0 && freeformInertia) {
				long time = System.currentTimeMillis();
				if (lastFrameTime != 0) {
					float currentFlingProgression = Math.min(1f, (time - flingStartTime) / (float)flingDuration);
					
					// Constant drift scaled by frame time and faded in by progression. Example: dt
					// 16 ms, flingStep 0.02, sensitivity 0.5 gives 0.016 × -0.02 × 1 = -0.00032
					// per frame at full progression.
					float autoFlingFactor = (time - lastFrameTime) / 1000f * -flingStep * freeformSensitivity * 2;
					deltaX = autoFlingFactor * currentFlingProgression;
					
					float scrollFactor = 0f;
					if ((!scroller.isFinished()) && (scroller.timePassed() >= 0) && (scroller.timePassed() < scroller.getDuration())) {
						scroller.computeScrollOffset();
						scrollFactor = (scroller.getCurrX() - lastFlingX) * pixelScale * freeformScrollFactor * 2;
						lastFlingX = scroller.getCurrX();
					}
					
					// Fling momentum is weighted by the complement of progression, so over
					// flingDuration the fling blends into the steady drift.
					float currentScrollFactor = 1f - currentFlingProgression;
					deltaX += scrollFactor * currentScrollFactor;
					scrollPosition += deltaX;
					
					UnityPlayer.UnitySendMessage("ALPS", "onScrollChanged", "" + scrollPosition);
				}
				lastFrameTime = time;
			}
			else {
				// Without inertia, the loop follows the scroller with the same scaling onScroll
				// uses.
				scroller.computeScrollOffset();
				deltaX = (scroller.getCurrX() - lastFlingX);
				scrollPosition += deltaX * pixelScale * freeformScrollFactor * 2;
				lastFlingX = scroller.getCurrX();
			}
			
			UnityPlayer.UnitySendMessage("ALPS", "onScrollChanged", "" + scrollPosition);
			
			Choreographer.getInstance().postFrameCallback(this);
		}
	};
	
	
	private static class SurfaceData {
		Surface surface;
		int width;
		int height;
		String state;
		
		SurfaceData(Surface surface, int width, int height, String state) {
			this.surface = surface;
			this.width = width;
			this.height = height;
			this.state = state;
		}
		
		/**
		 * Matches either another SurfaceData or a bare Surface by surface equality, so remove and
		 * contains on the stack find entries by surface alone, whatever their size or state.
		 */
		@Override
		public boolean equals(Object object) {
			Surface surface;
			if (object.getClass() == SurfaceData.class) {
				surface = this.surface;
				object = ((SurfaceData)object).surface;
			}
			else if (object.getClass() == this.surface.getClass()){
				surface = this.surface;
			}
			else {
				return false;
			}
			
			return surface.equals(object);
		}
		
		@Override
		public String toString() {
			return surface.toString();
		}
	}
	
	
	/**
	 * Receiver for gesture, size, state and preference events; setAlpsCallback replaces the no-op
	 * default.
	 */
	public interface AlpsCallback {
		void onDoubleTap(float x, float y);
		void onLongPress(float x, float y);
		void onPlayerPrefsChanged(String key);
		void onPlayerPrefsReset();
		void onPreferencesClosed();
		void onPreferencesOpened();
		void onSingleTapConfirmed(float x, float y);
		void onSingleTapUp(float x, float y);
		void onSizeChanged(int width, int height);
		void onStateChanged(String state);
	}
	
}
