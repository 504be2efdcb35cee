package app.ui.hud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Progress HUD: a dialog with a turning spinner and a label. d = style, c = label,
 * b = cancellable, e = show (each returns this), a = dismiss.
 */
public class e_2 extends Dialog {

	public enum b {
		SPIN_INDETERMINATE, PIE_DETERMINATE
	}

	public b style = b.SPIN_INDETERMINATE;
	public LinearLayout content;
	public TextView label;

	public e_2(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER);
		content.setPadding(48, 48, 48, 48);
		content.setBackgroundColor(Color.parseColor("#B0000000"));
		content.addView(new SpinnerView(context));
		label = new TextView(context);
		label.setTextColor(Color.WHITE);
		label.setVisibility(TextView.GONE);
		content.addView(label);
		setContentView(content);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public e_2 d(b style) {
		this.style = style;
		return this;
	}

	public e_2 c(String text) {
		label.setText(text);
		label.setVisibility(TextView.VISIBLE);
		return this;
	}

	public e_2 b(boolean cancellable) {
		setCancelable(cancellable);
		return this;
	}

	public e_2 e() {
		show();
		return this;
	}

	public void a() {
		dismiss();
	}
}
