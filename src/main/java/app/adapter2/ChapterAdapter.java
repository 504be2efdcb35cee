/*
 * Lists the chapters of the selected book, each cell showing the chapter content and translation,
 * and passes a tap on to the hadith screen. Cells are filled by position in onBindViewHolder. Each
 * holder's click listener finds its chapter by the adapter position at tap time. The tap works as
 * in the book list: a non-cancellable dialog dismissed after two seconds, the chapter's content
 * and title stored in SelectionState, then HadithActivity started, which uses those static fields.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.SelectionState;
import app.model2.Chapter;

import java.util.List;

import ois.ahadith.collection.Activities.HadithActivity;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    public List<Chapter> chapters;
    public Context context;
    public LayoutInflater inflater;

    public ChapterAdapter(Context context, List<Chapter> chapterList) {
        this.context = context;
        this.chapters = chapterList;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created from the first parent's context and kept for all later cells.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.chapters_cell, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        holder.englishText.setText(chapters.get(position).content);
        // Content goes to the engTxt view and translation to the urTxt view of the same cell.
        holder.urduText.setText(chapters.get(position).translation);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    // Inner ViewHolder class
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView englishText, urduText;
        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            englishText = itemView.findViewById(R.id.engTxt);
            urduText = itemView.findViewById(R.id.urTxt);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Each tap has its own dialog, which the delayed call below dismisses.
                    final KProgressHUD progressDialog = new KProgressHUD(context)
                            .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                            .setLabel("Please wait")
                            .setCancellable(false)
                            .show();

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 2000);

                    // Both fields are read from the same position before the activity starts;
                    // chapterNumber holds the raw title only until the next line rewrites it.
                    SelectionState.chapterName = ChapterAdapter.this.chapters.get(getAdapterPosition()).content;
                    SelectionState.chapterNumber = ChapterAdapter.this.chapters.get(getAdapterPosition()).title;

                    // Strips every ".0" from the title, so a number stored as decimal text, say
                    // "12.0", becomes "12" before it is used as the chapter number.
                    SelectionState.chapterNumber = SelectionState.chapterNumber.replace(".0","");
                    Log.d("idis",SelectionState.chapterNumber);

                    // Launched without waiting for the dismissal posted above.
                    context.startActivity(new Intent(context, HadithActivity.class));
                }
            });
        }


    }
}
