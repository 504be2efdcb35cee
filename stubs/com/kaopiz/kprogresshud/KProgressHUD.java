package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.hud.SpinnerView;

/**
 * Stand-in for KProgressHUD: a dialog with a turning spinner and a label.
 */
public class KProgressHUD {

	public enum Style {
		SPIN_INDETERMINATE, PIE_DETERMINATE
	}

	public Style style = Style.SPIN_INDETERMINATE;
	public final Dialog dialog;
	public LinearLayout content;
	public TextView label;

	public KProgressHUD(Context context) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
		dialog.setContentView(content);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * The style is only stored: the spinner shows for every style, where the library draws a pie
	 * for PIE_DETERMINATE.
	 */
	public KProgressHUD setStyle(Style style) {
		this.style = style;
		return this;
	}

	public KProgressHUD setLabel(String text) {
		label.setText(text);
		label.setVisibility(TextView.VISIBLE);
		return this;
	}

	public KProgressHUD setCancellable(boolean cancellable) {
		dialog.setCancelable(cancellable);
		return this;
	}

	public KProgressHUD show() {
		dialog.show();
		return this;
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
