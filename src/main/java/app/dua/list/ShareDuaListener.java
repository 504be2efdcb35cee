/*
 * Builds plain-text share content for one dua and starts an ACTION_SEND intent for it from the
 * activity of the fragment that hosts the adapter.
 */
package app.dua.list;

import android.content.Intent;
import android.view.View;

import com.brarenex.muslimguide.R;

import app.dua.model.Dua;
import app.dua.ui.DuaItemFragment;
import app.dua.ui.DuaItemFragmentAdapter;

public class ShareDuaListener
  implements View.OnClickListener
{
  public final DuaItemListAdapter adapter;
  public final Dua dua;

  public ShareDuaListener(DuaItemListAdapter adapter, Dua dua)
  {
    this.adapter = adapter;
    this.dua = dua;
  }

  @Override
  public final void onClick(View view)
{
    // The adapter must be a DuaItemFragmentAdapter, or this cast throws; its fragment supplies the
    // group translation that heads the text and the activity that starts the share.
    DuaItemFragment fragment = ((DuaItemFragmentAdapter) this.adapter).fragment;
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    // The text is the group translation, then the dua's text, title and reference, each separated
    // by a blank line, and finally a via line with the app name.
    intent.putExtra("android.intent.extra.TEXT",
            fragment.group.translation + "\n\n" + this.dua.text + "\n\n" + this.dua.duaTitle + "\n\n" + this.dua.reference + "\n\n via @"
            + fragment.activity.getResources().getString(R.string.app_name));
    intent.setType("text/plain");
    fragment.activity.startActivity(intent);
  }
}
