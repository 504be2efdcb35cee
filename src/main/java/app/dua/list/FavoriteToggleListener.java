/*
 * Toggles a dua's favorite flag between 0 and 1 on each click, saves it through DuaDatabase and
 * recolors the holder's button to match, without rebinding the row.
 */
package app.dua.list;

import android.graphics.Color;
import android.view.View;

import app.dua.data.DuaDatabase;
import app.dua.model.Dua;

public class FavoriteToggleListener
  implements View.OnClickListener
{
  public final Dua dua;
  public final DuaItemListAdapter.DuaItemListViewHolder holder;

  public FavoriteToggleListener(DuaItemListAdapter adapter, Dua dua, DuaItemListAdapter.DuaItemListViewHolder holder)
  {
    this.dua = dua;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
{
    Dua toggled = this.dua;
    // Any non-zero value, not only 1, becomes 0, and 0 becomes 1.
    toggled.groupKey = toggled.groupKey == 0 ? 1 : 0;
    DuaDatabase.getInstance().updateDua(this.dua);
    // The tint follows the value just saved and uses the same colors as onBindViewHolder.
    if (this.dua.groupKey == 0)
      this.holder.favoriteButton.setColorFilter(Color.parseColor("#9E9E9E"));
    else
      this.holder.favoriteButton.setColorFilter(Color.parseColor("#DD2C00"));
  }
}
