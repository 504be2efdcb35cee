/*
 * Shows a list of rows filled from three parallel string arrays, with each row numbered from 1. A
 * tap on a row looks up the owning fragment's page range at that row's position and opens a
 * QuranPlayerFragment limited to those start and end pages.
 */
package app.quran.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.host.BaseFragment;
import app.quran.ui.JuzFragment;
import app.quran.ui.QuranPlayerFragment;

public abstract class JuzAdapter extends RecyclerView.Adapter {

    /**
     * Sets the row count through getItemCount, so urduJuzNames and versesCounts must have at least
     * as many entries or binding throws ArrayIndexOutOfBoundsException.
     */
    public String[] juzNames;
    public String[] urduJuzNames;
    public String[] versesCounts;
    public Context context;

    public JuzAdapter(Context context, String[] juzNames, String[] urduJuzNames, String[] versesCounts) {
        this.context=context;
        this.juzNames=juzNames;
        this.urduJuzNames=urduJuzNames;
        this.versesCounts=versesCounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // The row is inflated against the parent with attachToRoot false, because RecyclerView
       // attaches the view itself.
       return new JuzViewHolder(LayoutInflater.from(context).inflate(R.layout.juz_item,parent, false));
    }

    /**
     * Fills a row from the same index in all three arrays and shows a 1-based number, so position
     * 0 displays "1" and position 29 displays "30".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((JuzViewHolder)holder).juzText.setText(juzNames[position]);
        ((JuzViewHolder)holder).urduJuzText.setText(urduJuzNames[position]);
        ((JuzViewHolder)holder).versesText.setText(versesCounts[position]);
        ((JuzViewHolder)holder).positionText.setText(""+(position+1));
    }

    @Override
    public int getItemCount() {
        return juzNames.length;
    }

    protected abstract void onItemSelect(int type);

    public class JuzViewHolder extends RecyclerView.ViewHolder {
        public TextView juzText;
        public TextView urduJuzText;
        public TextView versesText;
        public TextView positionText;
        public JuzViewHolder(View itemView) {
            super(itemView);

            juzText = itemView.findViewById(R.id.tv_juz);
            urduJuzText = itemView.findViewById(R.id.tv_urdu_juz);
            versesText = itemView.findViewById(R.id.tv_verses_juz);
            positionText = itemView.findViewById(R.id.tv_position);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position taken at click time indexes the fragment's pageRanges, so
                    // pageRanges needs one entry per row in the same order as juzNames.
                    int position = getAdapterPosition();

                    // The owning fragment is reached through this cast. Every concrete subclass
                    // must therefore be JuzFragment.JuzListAdapter, or a click throws
                    // ClassCastException.
                    JuzFragment owner = ((JuzFragment.JuzListAdapter) JuzAdapter.this).fragment;

                    AppCompatActivity activity = owner.activity;

                    // Element 0 of each range is the first page and element 1 the last page handed
                    // to the player.
                    int[] pageRange=owner.pageRanges[position];

                    QuranPlayerFragment playerFragment= QuranPlayerFragment.newInstance();
                    playerFragment.startPage = pageRange[0];
                    playerFragment.endPage = pageRange[1];

                    BaseFragment.addFragment(activity,playerFragment);
                }
            });
        }
    }
}
