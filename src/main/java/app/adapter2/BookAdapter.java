/*
 * Lists books as a scrollable list, one cell per book showing its content text, and turns a tap on
 * a cell into navigation to the chapters screen. The adapter keeps the list it was given, and
 * RecyclerView reads its size and items straight from it. Each view holder registers its click
 * listener once, when it is created, and finds its book by the current adapter position at tap
 * time. A tap shows a two-second non-cancellable progress dialog, writes the book into the static
 * fields of SelectionState and starts ChaptersActivity, which reads them from there.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.SelectionState;
import app.model2.Book;

import java.util.List;

import ois.ahadith.collection.Activities.ChaptersActivity;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {


    public List<Book> books;
    public Context context;
    public LayoutInflater inflater;

    public BookAdapter(Context context, List<Book> bookList) {
        this.context = context;
        this.books = bookList;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made once from the first parent's context and reused for every later
        // cell.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.book_cell, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        // The cell's text comes from the book's content field; the title is not shown.
        holder.englishText.setText(books.get(position).content);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    // Inner ViewHolder class
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView englishText;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            englishText = itemView.findViewById(R.id.engTxt);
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
                    // The position is read at tap time rather than captured at bind, so a recycled
                    // holder resolves to whichever book it shows now. The content goes into
                    // bookName and the title into bookId, and both are set before the next
                    // activity starts.
                    SelectionState.bookName = BookAdapter.this.books.get(getAdapterPosition()).content;
                    SelectionState.bookId = BookAdapter.this.books.get(getAdapterPosition()).title;
                    // Started right after the dismissal is posted, so the new screen opens without
                    // waiting out the 2000 ms.
                    context.startActivity(new Intent(context, ChaptersActivity.class));
                }
            });
        }


    }
}
