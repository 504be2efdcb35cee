/*
 * Each tick turns the spinner 30 degrees, wrapping below 360, then redraws it and reposts itself
 * after the view's delay while the view is spinning.
 */
package app.ui.hud;

public class SpinnerTicker implements Runnable{

	public final SpinnerView spinner;

	public SpinnerTicker(SpinnerView spinnerView) {
		spinner = spinnerView;
	}

	@Override
	public void run() {
		spinner.rotation += 30;
		spinner.rotation = spinner.rotation < 360 ? spinner.rotation : spinner.rotation - 360;
		spinner.invalidate();
		if(spinner.spinning)
			spinner.postDelayed(this, spinner.delay);
	}
}
