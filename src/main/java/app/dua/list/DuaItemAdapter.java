/*
 * Lists duas in a RecyclerView with their number, text, title and reference, and tints the
 * favorite icon red when groupKey is non-zero and grey when it is zero. Click handlers are bound
 * once per view holder, and each looks up its dua by adapter position at click time. Sharing casts
 * this adapter to DuaFragmentAdapter to reach the host activity. The favorite button clears the
 * flag, saves it through DuaDatabase and removes the row from the list.
 */
package app.dua.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.dua.data.DuaDatabase;
import app.dua.model.Dua;
import app.dua.ui.DuaFragmentAdapter;
import app.host.BaseFragment;

import java.util.ArrayList;

public abstract class DuaItemAdapter extends RecyclerView.Adapter
{
  public Context context;

    public ArrayList<Dua> items;

  public DuaItemAdapter(Context context, ArrayList<Dua> items)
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
    DuaItemViewHolder holder = (DuaItemViewHolder) viewHolder;
    Dua dua = this.items.get(position);
    // For a duaKey of 12 the id column reads "12.".
    holder.idView.setText(dua.duaKey + ".");
    holder.duaView.setText(Html.fromHtml(dua.text));
    holder.englishDuaView.setText(Html.fromHtml(dua.duaTitle));
    holder.referenceView.setText(Html.fromHtml(dua.reference));
    // groupKey acts as the favorite flag here: 0 means not a favorite.
    if (dua.groupKey == 0)
      holder.favoriteButton.setColorFilter(Color.parseColor("#9E9E9E"));
    else
      holder.favoriteButton.setColorFilter(Color.parseColor("#DD2C00"));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new DuaItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dua_item, parent, false));
  }

  public class DuaItemViewHolder extends RecyclerView.ViewHolder
  {
    public TextView duaView;
    public TextView englishDuaView;

    public ImageView favoriteButton;
    public TextView idView;
    public TextView referenceView;
    public ImageView shareButton;

    public DuaItemViewHolder(View itemView)
    {
      super(itemView);
      this.idView = itemView.findViewById(R.id.tv_id);
      this.duaView = itemView.findViewById(R.id.tv_dua);
      this.englishDuaView = itemView.findViewById(R.id.tv_en_dua);
      this.referenceView = itemView.findViewById(R.id.tv_en_reference);
      this.favoriteButton = itemView.findViewById(R.id.bt_favorite);
      ImageView shareImageView = itemView.findViewById(R.id.bt_share);
      this.shareButton = shareImageView;
      // Listeners are attached once, when the holder is created, so they read the current row
      // through getAdapterPosition instead of capturing a dua that a recycled view no longer
      // shows.
      shareImageView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          DuaItemAdapter adapter = DuaItemAdapter.this;
          Dua dua = adapter.items.get(getAdapterPosition());
          // Any subclass that is not a DuaFragmentAdapter throws a ClassCastException here when
          // share is tapped.
          BaseFragment fragment = ((DuaFragmentAdapter) adapter).fragment;
          Intent intent = new Intent();
          intent.setAction("android.intent.action.SEND");
          // The shared text is the dua, its title and its reference separated by blank lines, and
          // it ends with a via line naming the app.
          intent.putExtra("android.intent.extra.TEXT",
                  new StringBuilder().append("\n\n").append(dua.text).append("\n\n").append(dua.duaTitle).append("\n\n").append(dua.reference)
                  .append("\n\n via @").append(fragment.activity.getResources().getString(R.string.app_name))
                  .toString());
          intent.setType("text/plain");
          fragment.activity.startActivity(intent);
        }
      });
      favoriteButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // unmark the favorite and drop it from this list
          Dua dua = DuaItemAdapter.this.items.get(getAdapterPosition());
          // The flag is cleared and persisted before the row is removed, so the database no longer
          // lists it as a favorite.
          dua.groupKey = 0;
          DuaDatabase.getInstance().updateDua(dua);
          // items is the same list object that was passed to the constructor, so this removal also
          // changes the caller's list.
          DuaItemAdapter.this.items.remove(getAdapterPosition());
          DuaItemAdapter.this.notifyItemRangeRemoved(getAdapterPosition(), 1);
        }
      });
    }
  }
}
