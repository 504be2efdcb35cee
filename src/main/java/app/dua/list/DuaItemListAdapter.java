/*
 * Lists duas like DuaItemAdapter but sets its share and favorite listeners again on every bind,
 * each holding the dua of that row. A favorite tap toggles the flag and leaves the row in place,
 * with FavoriteToggleListener recoloring the icon itself. Sharing depends on this adapter being a
 * DuaItemFragmentAdapter, because ShareDuaListener casts it.
 */
package app.dua.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.dua.model.Dua;

import java.util.ArrayList;

public abstract class DuaItemListAdapter extends RecyclerView.Adapter
{
  public Context context;
  public ArrayList<Dua> items;

  public DuaItemListAdapter(Context context, ArrayList<Dua> items)
  {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount()
  {
    return this.items.size();
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    DuaItemListViewHolder holder = (DuaItemListViewHolder) viewHolder;
    Dua dua = this.items.get(position);
    holder.idView.setText(dua.duaKey + ".");
    holder.duaView.setText(Html.fromHtml(dua.text));
    holder.englishDuaView.setText(Html.fromHtml(dua.duaTitle));
    holder.referenceView.setText(Html.fromHtml(dua.reference));
    // A non-zero groupKey marks a favorite and gets the red tint; zero gets grey.
    if (dua.groupKey == 0)
      holder.favoriteButton.setColorFilter(Color.parseColor("#9E9E9E"));
    else
        holder.favoriteButton.setColorFilter(Color.parseColor("#DD2C00"));
    // New listeners replace the old ones each time a recycled holder is bound, so a tap always
    // acts on the dua the row now shows.
    holder.shareButton.setOnClickListener(new ShareDuaListener(this, dua));
    holder.favoriteButton.setOnClickListener(new FavoriteToggleListener(this, dua, holder));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new DuaItemListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_dua_item, parent, false));
  }



  public class DuaItemListViewHolder extends RecyclerView.ViewHolder
  {
    public TextView duaView;
    public TextView englishDuaView;
    public ImageView favoriteButton;
    public TextView idView;
    public TextView referenceView;
    public ImageView shareButton;

    /**
     * The holder only caches its views; all listeners are set in onBindViewHolder.
     */
    public DuaItemListViewHolder(View itemView)
   {
      super(itemView);
      this.idView = itemView.findViewById(R.id.tv_id);
      this.duaView = itemView.findViewById(R.id.tv_dua);
      this.englishDuaView = itemView.findViewById(R.id.tv_en_dua);
      this.referenceView = itemView.findViewById(R.id.tv_en_reference);
      this.favoriteButton = itemView.findViewById(R.id.bt_favorite);
      this.shareButton = itemView.findViewById(R.id.bt_share);
    }
  }
}
