/*
 * Lists dua groups with a position number, the translation and the title, and opens a
 * DuaItemFragment for the group that is tapped. The click handler casts this adapter to
 * DuaGroupLoaderAdapter and reaches the host activity through its loader's fragment, so clicks
 * only work in that subclass.
 */
package app.dua.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.dua.model.DuaGroup;
import app.dua.ui.DuaGroupLoaderAdapter;
import app.dua.ui.DuaItemFragment;
import app.host.BaseFragment;

import java.util.ArrayList;

public abstract class DuaTitleAdapter extends RecyclerView.Adapter
{
  public Context context;

  public ArrayList<DuaGroup> items;

  public DuaTitleAdapter(Context context, ArrayList<DuaGroup> items)
  {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount()
  {
    return items.size();
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    TitleViewHolder holder = (TitleViewHolder) viewHolder;
    // The numbers are display positions counted from 1, not ids taken from the group: position 0
    // shows "1" and position 4 shows "5".
    holder.idView.setText(position + 1 + "");
    holder.englishTitleView.setText(items.get(position).translation);
    holder.arabicTitleView.setText(items.get(position).title);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dua_title, parent, false));
  }

  public class TitleViewHolder extends RecyclerView.ViewHolder
  {
    public TextView arabicTitleView;
    public TextView englishTitleView;
    public TextView idView;

    public TitleViewHolder(View itemView)
    {
      super(itemView);
      this.idView = itemView.findViewById(R.id.tv_id);
      this.englishTitleView = itemView.findViewById(R.id.tv_en_title);
      this.arabicTitleView = itemView.findViewById(R.id.tv_ar_title);
      // The listener is set once per holder and finds its group through getAdapterPosition at
      // click time, so a recycled row opens the group it currently shows.
      itemView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          DuaTitleAdapter adapter = DuaTitleAdapter.this;
          DuaGroup group = adapter.items.get(getAdapterPosition());
          // Any subclass that is not a DuaGroupLoaderAdapter throws a ClassCastException here on a
          // tap.
          DuaGroupLoaderAdapter loaderAdapter = (DuaGroupLoaderAdapter) adapter;
          Bundle bundle = new Bundle();
          // The group goes in the arguments, so a fragment recreated after rotation has it too.
          bundle.putSerializable("group", group);
          DuaItemFragment fragment = new DuaItemFragment();
          fragment.setArguments(bundle);
          // open the group's duas from the fragment hosting this adapter
          BaseFragment.addFragment(loaderAdapter.loader.fragment.activity, fragment);
        }
      });
    }
  }
}
