package com.pritavan.android.unityplugin.alps;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * What the system and the Unity side hand the plug-in in the tests: a surface holder with a
 * Surface and a frame, touches, and an AlpsCallback that writes down what it hears.
 */
final class TestSupport {

	private TestSupport() {}

	/** Robolectric's own holder has no surface and no frame, so the tests hand in this one. */
	static final class Holder implements SurfaceHolder {
		/**
		 * Gives getSurface a real, non-null Surface.
		 */
		final Surface surface = new Surface(new SurfaceTexture(0));
		final Rect frame;

		Holder(int width, int height) {
			frame = new Rect(0, 0, width, height);
		}

		@Override public Surface getSurface() { return surface; }
		@Override public Rect getSurfaceFrame() { return frame; }
		/**
		 * Callbacks are ignored here; attach and destroy call the view's own callbacks directly.
		 */
		@Override public void addCallback(Callback callback) {}
		@Override public void removeCallback(Callback callback) {}
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) {}
		@Override public void setFixedSize(int width, int height) {}
		@Override public void setSizeFromLayout() {}
		@Override public void setFormat(int format) {}
		@Override public void setKeepScreenOn(boolean screenOn) {}
		/**
		 * Nothing draws in the tests, so no canvas is handed out.
		 */
		@Override public Canvas lockCanvas() { return null; }
		@Override public Canvas lockCanvas(Rect dirty) { return null; }
		@Override public void unlockCanvasAndPost(Canvas canvas) {}
	}

	/** Calls the view's surface callbacks as the system does when its surface is ready. */
	static Holder attach(SurfaceView view, int width, int height) {
		// Attaching starts the inertia frames, which would run without end on an unpaused
		// Choreographer.
		ShadowChoreographer.setPaused(true); // see idle
		Holder holder = new Holder(width, height);
		// Created, then changed, for each callback, in the order the system calls them.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		}
		return holder;
	}

	/**
	 * Calls surfaceDestroyed on each of the view's callbacks, as the system does when the surface
	 * goes.
	 */
	static void destroy(SurfaceView view, Holder holder) {
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}

	/**
	 * The service's engine as the system attaches it: Robolectric has no wallpaper shadow, so its
	 * wrapper, with the preview flag, is set by reflection.
	 */
	static WallpaperService.Engine engine(WallpaperService service, boolean preview) throws Exception {
		WallpaperService.Engine engine = service.onCreateEngine();
		// allocateInstance makes the wrapper without running any constructor; only mIsPreview is
		// set on it, and its other fields keep their default values.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe,
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
		// The engine reads its preview flag through this wrapper.
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
		return engine;
	}

	/** Gives the engine's surface its frame and shows it, as the system does. */
	static void show(WallpaperService.Engine engine, int width, int height) {
		ShadowChoreographer.setPaused(true); // see idle
		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		// The frame size is set before the callbacks, so they see the given size.
		holder.setSurfaceFrameSize(width, height);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}

	/**
	 * Runs the main looper for that long, a frame every 15 ms. Left unpaused, Robolectric's
	 * Choreographer runs each frame at once, and the endless inertia frames that an attached
	 * surface starts with it; paused, a frame comes each time the clock passes its vsync.
	 */
	static void idle(long millis) {
		// Steps of at most 15 ms let each vsync come in turn: idle(500) runs 33 steps of 15 ms and
		// a last one of 5.
		for (long step = 0; step < millis; step += 15) {
			ShadowLooper.idleMainLooper(Math.min(15, millis - step), TimeUnit.MILLISECONDS);
		}
	}

	/** A touch at (x, y), top-left origin, that started downTime ago. */
	static MotionEvent touch(int action, long downTime, float x, float y) {
		// The event time is now, so its gap from downTime is how long the finger has been down.
		return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
	}

	static void tap(View view, float x, float y) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, down, x, y));
		// Down and up at the same moment and place, with no move, make a plain tap.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, down, x, y));
	}

	static void tap(WallpaperService.Engine engine, float x, float y) {
		long down = SystemClock.uptimeMillis();
		engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN, down, x, y));
		engine.onTouchEvent(touch(MotionEvent.ACTION_UP, down, x, y));
	}

	/** Writes down each call as a short line, such as "state activity" or "tap 10,190". */
	static final class Recorder implements AlpsInterface.AlpsCallback {
		final List<String> heard = new ArrayList<>();

		/**
		 * Coordinates are cut to int so the lines compare exactly.
		 */
		@Override public void onDoubleTap(float x, float y) { heard.add("double " + (int) x + "," + (int) y); }
		@Override public void onLongPress(float x, float y) { heard.add("long " + (int) x + "," + (int) y); }
		@Override public void onPlayerPrefsChanged(String key) { heard.add("changed " + key); }
		@Override public void onPlayerPrefsReset() { heard.add("reset"); }
		@Override public void onPreferencesClosed() { heard.add("closed"); }
		@Override public void onPreferencesOpened() { heard.add("opened"); }
		@Override public void onSingleTapConfirmed(float x, float y) { heard.add("tap " + (int) x + "," + (int) y); }
		@Override public void onSingleTapUp(float x, float y) { heard.add("up " + (int) x + "," + (int) y); }
		@Override public void onSizeChanged(int width, int height) { heard.add("size " + width + "x" + height); }
		@Override public void onStateChanged(String state) { heard.add("state " + state); }

		/** Hands back what was heard since the last call. */
		List<String> take() {
			List<String> taken = new ArrayList<>(heard);
			heard.clear();
			return taken;
		}
	}
}
