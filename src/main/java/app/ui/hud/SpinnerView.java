/*
 * Image view that turns its spinner drawable in 30-degree steps. Attaching sets spinning and posts
 * a SpinnerTicker, which updates rotation and reposts itself every delay milliseconds. Detaching
 * clears the flag and drops the pending tick. onDraw rotates the canvas about the view's center
 * before drawing.
 */
package app.ui.hud;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.brarenex.muslimguide.R;

public class SpinnerView extends ImageView implements SpinnerConfig {

	public boolean spinning;
	public float rotation;
	public int delay;
	public Runnable rotateTask;


	public SpinnerView(Context context) {
		super(context);
		this.setImageResource(R.drawable.kprogresshud_spinner);
		this.delay = 83; //~12 fps
		rotateTask = new SpinnerTicker(this);
	}
    @Override
	public void setSpeed(float speed) {
		// speed divides the base 83 ms delay, and the int cast truncates: speed 2 gives 41 ms.
		this.delay = (int) (83.0f/speed);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		spinning = true;
		post(rotateTask);
	}

	@Override
	public void onDetachedFromWindow() {
		this.spinning = false;
		// A tick still queued is dropped, so a reattach starts one loop, not a second.
		removeCallbacks(rotateTask);
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.rotate(rotation, getWidth()/2, getHeight()/2);
		super.onDraw(canvas);
	}
}
