/*
 * Draws a color swatch: a tiled checker bitmap clipped to an inner rectangle, the stored color
 * painted over it so translucent colors let the checker show, then a black outer frame and a white
 * inner frame. setColor stores the value and invalidates, so the next onDraw repaints with it; one
 * Paint is reused, with its style, shader and color reset at each step.
 */
package com.pritavan.android.unityplugin.alps.preferences.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.pritavan.android.unityplugin.alps.R;

public class ColorView extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path = new Path();
	/**
	 * Field initializers run after the View super constructor, so getContext() is already set
	 * here; each instance decodes its own bitmap.
	 */
	private BitmapShader shader = new BitmapShader (BitmapFactory.decodeResource(getContext().getResources(), R.drawable.alps_checker), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

	private int color;

	public ColorView(Context context) {
		super(context);
	}

	public ColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public int getColor() {
		return color;
	}

	@Override
	public void onDraw (Canvas canvas) {
		int width = getWidth ();
		int height = getHeight ();
		// The border is a tenth of the shorter side, using integer division: a 100x60 view gives
		// 60/2/5 = 6.
		int border = Math.min (width, height) / 2 / 5;

		path.reset ();
		path.addRect (border - 1, border - 1, width - border + 1, height - border + 1, Path.Direction.CW);

		canvas.save ();
		canvas.clipPath (path);

		paint.setStyle (Paint.Style.FILL);
		paint.setShader (shader);
		paint.setColor (Color.WHITE);
		canvas.drawRect (0, 0, width, height, paint);
		canvas.restore ();
		// Clearing the shader keeps it off the solid color fill and the frame strokes drawn next.
		paint.setShader (null);

		paint.setColor (color);
		canvas.drawRect (border - 2, border - 2, width - border + 2, height - border + 2, paint);
		paint.setStyle (Paint.Style.STROKE);
		paint.setStrokeWidth (border / 2);
		paint.setColor (Color.BLACK);
		canvas.drawRect (border / 4, border / 4, width - border / 4, height - border / 4, paint);
		paint.setColor (Color.WHITE);
		canvas.drawRect (3 * border / 4 + 1, 3 * border / 4 + 1, width - 3 * border / 4 - 1, height - 3 * border / 4 - 1, paint);
	}

	public void setColor (int color) {
		this.color = color;
		invalidate ();
	}

}
