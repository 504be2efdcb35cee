/*
 * Shows the hadiths of the chosen chapter, each cell holding three texts and buttons to share or
 * copy that hadith. Cells are bound from the list by position. The share and copy listeners are
 * set once per holder and look the hadith up by its current adapter position when pressed. Both
 * actions build the same text from arabicText, translation and narrator. Share hands it to a
 * chooser of apps that accept plain text; copy puts it on the system clipboard, labelled with the
 * book name held in SelectionState, and confirms with a toast.
 */
package app.adapter2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.SelectionState;
import app.model2.Hadith;

import java.util.List;

public class HadithAdapter extends RecyclerView.Adapter<HadithAdapter.HadithViewHolder> {

    public List<Hadith> hadiths;
    public Context context;
    public LayoutInflater inflater;

    public HadithAdapter(Context context, List<Hadith> hadithList) {
        this.context = context;
        this.hadiths = hadithList;
    }

    @NonNull
    @Override
    public HadithViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.hadith_cell, parent, false);
        return new HadithViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HadithViewHolder holder, int position) {
        // The views are filled by field, not by view name: engTxt gets arabicText, enTxt gets
        // translation and urTxt gets narrator.
        holder.englishText.setText(hadiths.get(position).arabicText);
        holder.englishTranslation.setText(hadiths.get(position).translation);
        holder.urduText.setText(hadiths.get(position).narrator);
    }

    @Override
    public int getItemCount() {
        // Logs the count on every call, and RecyclerView calls this repeatedly during layout.
        Log.d("sizeis",hadiths.size()+"");
        return hadiths.size();
    }

    public class HadithViewHolder extends RecyclerView.ViewHolder {
        public TextView englishText, urduText, englishTranslation;
        public ImageView shareButton, copyButton;

        public HadithViewHolder(@NonNull View itemView) {
            super(itemView);
            englishText = itemView.findViewById(R.id.engTxt);
            urduText = itemView.findViewById(R.id.urTxt);
            englishTranslation = itemView.findViewById(R.id.enTxt);
            shareButton = itemView.findViewById(R.id.btnShare);
            copyButton = itemView.findViewById(R.id.btnCopy);

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The text is arabicText, a newline, translation, a blank line, then narrator;
                    // for "A", "B" and "C" it reads "A\nB\n\nC".
                    String data = HadithAdapter.this.hadiths.get(getAdapterPosition()).arabicText + "\n" +
                            HadithAdapter.this.hadiths.get(getAdapterPosition()).translation + "\n\n" +
                            HadithAdapter.this.hadiths.get(getAdapterPosition()).narrator;
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, data);
                    // Wrapping the intent in a chooser asks the user to pick a target app each
                    // time, under the title "Share using".
                    context.startActivity(Intent.createChooser(intent,"Share using"));
                }
            });

            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Builds the same text layout as the share button, so copied and shared
                    // hadiths match.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    String data = HadithAdapter.this.hadiths.get(getAdapterPosition()).arabicText + "\n" +
                            HadithAdapter.this.hadiths.get(getAdapterPosition()).translation + "\n\n" +
                            HadithAdapter.this.hadiths.get(getAdapterPosition()).narrator;
                    // The clip's label is the book name stored when a book was tapped; the
                    // clipboard content is the data text alone.
                    ClipData clip = ClipData.newPlainText(SelectionState.bookName, data);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Hadith copied", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
