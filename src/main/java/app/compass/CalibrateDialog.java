/*
 * Shows a translucent dialog that plays an animated calibration GIF and displays the compass
 * accuracy status it is given, upper-cased, in red when it is LOW and in blue otherwise; the done
 * button closes it through DismissClickListener.
 */
package app.compass;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.brarenex.muslimguide.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;


public class CalibrateDialog extends Dialog
{
  public String status;

  public CalibrateDialog(Context context, String status)
  {
    super(context, R.style.Translucent);
    // Upper-casing before the comparison below lets "low" or "Low" match "LOW" too; a null status
    // throws a NullPointerException here.
    this.status = status.toUpperCase();
    setContentView(R.layout.dialog_calibrate_compass);

    findViewById(R.id.bt_done).setOnClickListener(new DismissClickListener(this));
    // Glide loads the drawable as a GIF so that it animates in the image view rather than showing
    // a still frame.
    Glide.with(getContext()).as(GifDrawable.class).apply(RequestManager.DECODE_TYPE_GIF).load(R.drawable.compassfix).into(findViewById(R.id.img_calibrate));

    TextView textView = findViewById(R.id.tv_compass_status);
    textView.setText(this.status);
    if (this.status.equals("LOW"))
      textView.setTextColor(Color.RED);
    else
      textView.setTextColor(Color.BLUE);
  }
}
