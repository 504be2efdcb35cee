/*
 * Shows the verses of one sura as rows and connects each row's buttons to the player fragment's
 * audio and to a per-sura bookmark. The constructor reads one page number per verse from the
 * shared JuzDatabase into juzList, which onBindViewHolder reads at the same index as items. Each
 * bind reads the display settings again and records the open sura in preferences. It marks the
 * bookmarked row, adds a verse-end marker to the Arabic text and highlights selectedPosition. The
 * long press and the play button seek the fragment's MediaPlayer to the tapped verse, or open a
 * DownloadDialog when the reciter's audio file is not on disk. A local broadcast named
 * "Quran_Settings_Update" makes every row bind again.
 */
package app.quran.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;

import app.quran.data.JuzDatabase;
import app.quran.data.QuranData;
import app.quran.download.DownloadDialog;
import app.quran.model.PageMarker;
import app.quran.model.VerseEntry;
import app.quran.ui.ReciterDismissListener;
import app.quran.ui.TranslationDismissListener;
import app.quran.ui.QuranPlayerFragment;
import app.quran.ui.QuranPageAdapter;
import app.ui.hud.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are bound from items, and juzList is read at the same position. Both lists therefore need
 * to line up one entry per verse, in the same order.
 */
public abstract class QuranAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Each entry supplies the arabic, english and romanized text and the ayahNumber of one row,
     * and the size of the list is the row count.
     */
    public List<VerseEntry> items;
    public QuranPlayerFragment quranFragment;
    public int suraNumber;
    /**
     * Holds one PageMarker per database row for this sura, in the order the cursor returns them.
     * It stays null when the shared JuzDatabase has no open database.
     */
    public List<PageMarker> juzList;
    /**
     * Indexed by page minus one, so page 1 reads element 0.
     */
    public String[] urduChapterNames;
    /**
     * -1 means no row is highlighted, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public QuranAdapter(QuranPlayerFragment quranFragment, Context context, List<VerseEntry> items, int suraNumber) {
        this.quranFragment = quranFragment;
        this.context = context;
        this.items = items;
        this.suraNumber = suraNumber ;

        urduChapterNames = context.getResources().getStringArray(R.array.urdu_chapters);

        // The shared instance is created on first use, so every later adapter reuses the same
        // object and its database field.
        if (JuzDatabase.instance==null){
            JuzDatabase.instance = new JuzDatabase();
        }

        JuzDatabase juzDatabase = JuzDatabase.instance;
        // suraNumber is an int, so the query holds only digits after the equals sign. For example,
        // sura 2 gives "SELECT * from tbl_QuranComplete where surat_ID=2".
        String query = "SELECT * from tbl_QuranComplete where surat_ID=" + suraNumber;
        SQLiteDatabase database = juzDatabase.database;
        ArrayList<PageMarker> list = null;
        if (database != null) {
            list = new ArrayList<>();
            Cursor cursor = juzDatabase.database.rawQuery(query, null);
            // On an empty result moveToFirst returns false, and juzList becomes an empty list
            // rather than null.
            if (cursor.moveToFirst()) {
                do {
                    PageMarker marker = new PageMarker();
                    cursor.getInt(cursor.getColumnIndex("Ayat_ID"));
                    cursor.getInt(cursor.getColumnIndex("surat_ID"));
                    // Only para_ID is kept, as the marker's page. It later gives the juz number
                    // shown on a row and the index into the two name arrays.
                    marker.page = cursor.getInt(cursor.getColumnIndex("para_ID"));
                    cursor.getInt(cursor.getColumnIndex("only_aayat_no"));
                    list.add(marker);
                } while (cursor.moveToNext());
            }
            // The cursor is closed whether or not any rows were read.
            cursor.close();
        }
        juzList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // LocalBroadcastManager keeps a separate registration for each register call, and
        // onCreateViewHolder runs once per holder created. Unregistering first means the receiver
        // stays registered only once, so a single broadcast triggers a single rebind.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver,
                new IntentFilter("Quran_Settings_Update"));

        return new AyahViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quran_read, parent, false));

    }

    /**
     * When the settings broadcast arrives, all rows bind again, but only if the file behind the
     * "setting_data" preferences exists on disk. Android creates that file under shared_prefs once
     * those preferences have been written. Until then the user sees a toast instead.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("Update_From_Quran_Settings");
            File quranSettingsFile= new File(context.getApplicationInfo().dataDir + "/shared_prefs/setting_data.xml");
            if (quranSettingsFile.exists()) {
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, "Close Sura to update ", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Runs for every row that scrolls into view. Preferences are read and written here, not
     * cached, so a settings change shows up on the next rebind.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The same array supplies the juz label, indexed by page, and the verse-end marker,
        // indexed by row position.
        String urduSurarNames[]= QuranData.arabicSurahNames;

        ((AyahViewHolder)holder).juzContainer.setTag(position);

        // Defaults apply when nothing is saved: transliteration is shown and the Arabic text is
        // 22sp.
        SharedPreferences prefSettings = context.getSharedPreferences("setting_data", Context.MODE_PRIVATE);
        boolean showTrans = prefSettings.getBoolean("transliteration", true);
        int defaultFontSize = 22;
        int myFontSize = prefSettings.getInt("font_size", defaultFontSize);

        // Records the sura of the current bind with a synchronous commit, once as an int and once
        // as a string. The share button later reads the int back.
        SharedPreferences preferences = context.getSharedPreferences("Open Sura", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int openSuraNumberPref = Integer.parseInt(String.valueOf(suraNumber));
        editor.putInt("open_sura_number", openSuraNumberPref);
        String suraNumberPref = String.valueOf(suraNumber);
        editor.putString("this_open_sura_number", suraNumberPref);
        editor.commit();

        // Because the value was committed just above, openSuraNumber equals suraNumber here. It
        // selects the per-sura bookmark file, for example "Sura 36 Bookmark".
        int openSuraNumber = preferences.getInt("open_sura_number", -1);
        String theSuraNumber= preferences.getString("this_open_sura_number", "-1");

        SharedPreferences thisQuranprefs = context.getSharedPreferences("Sura "+openSuraNumber+" Bookmark", Context.MODE_PRIVATE);

        // Without a bookmark this is -1, which never matches a position. The bookmarked row shows
        // its icon and hides the more button and the popup.
        int mItem = thisQuranprefs.getInt("bookedmarked_ayaa_position", -1);
        if (position==mItem) {
            ((AyahViewHolder) holder).bookmarkedIcon.setVisibility(View.VISIBLE);
            ((AyahViewHolder) holder).openMoreButton.setVisibility(View.GONE);
            ((AyahViewHolder) holder).closeMoreButton.setVisibility(View.GONE);
            ((AyahViewHolder) holder).morePopup.setVisibility(View.GONE);
        } else {
            ((AyahViewHolder) holder).bookmarkedIcon.setVisibility(View.INVISIBLE);
            ((AyahViewHolder) holder).openMoreButton.setVisibility(View.VISIBLE);
            // A recycled holder may still show another row's open popup.
            ((AyahViewHolder) holder).closeMoreButton.setVisibility(View.GONE);
            ((AyahViewHolder) holder).morePopup.setVisibility(View.GONE);
        }

        String arabic = items.get(position).arabic;
        String translation = items.get(position).english;
        String transci = items.get(position).romanized;

        // The juz header shows only for rows whose ayahNumber is greater than -1. For such a row
        // on page 3, it shows "Juz: 3", urduChapterNames[2] and urduSurarNames[3].
        if (items.get(position).ayahNumber>-1){
            ((AyahViewHolder) holder).juzContainer.setVisibility(View.VISIBLE);
            ((AyahViewHolder) holder).engJuzNoText.setText("Juz: "+juzList.get(position).page);
            ((AyahViewHolder) holder).urduParaNameText.setText(urduChapterNames[juzList.get(position).page-1]);

            ((AyahViewHolder) holder).urduJuzNoText.setText(urduSurarNames[juzList.get(position).page]+" :"+AppUtils.formatArabicText("جزء"));
        } else {
            ((AyahViewHolder) holder).juzContainer.setVisibility(View.GONE);
        }

        // For suras 9 and 1 the marker uses the name at position+1 on every row. For other suras,
        // row 0 has no marker and row n uses urduSurarNames[n]; for example, sura 2 at position 5
        // uses index 5. Html.fromHtml turns the font tag into a colored span.
        if (suraNumber==9){
            ((AyahViewHolder) holder).ayahText.setText(Html.fromHtml(
                    AppUtils.formatArabicText(arabic)+
                            "<font color='#805D01'>"
                            +"\ufD3f"
                            +urduSurarNames[position+1]
                            +"\ufD3e"
                            +"</font>"), TextView.BufferType.SPANNABLE);
        } else if (suraNumber==1){
            ((AyahViewHolder) holder).ayahText.setText(Html.fromHtml(
                    AppUtils.formatArabicText(arabic)+
                            "<font color='#805D01'>"
                            +"\ufD3f"
                            +urduSurarNames[position+1]
                            +"\ufD3e"
                            +"</font>"), TextView.BufferType.SPANNABLE);
        } else if(position==0){
            ((AyahViewHolder) holder).ayahText.setText(AppUtils.formatArabicText(arabic));
        } else {
            ((AyahViewHolder) holder).ayahText.setText(Html.fromHtml(
                    AppUtils.formatArabicText(arabic)+
                            "<font color='#805D01'>"
                            +"\ufD3f"
                            +urduSurarNames[position]
                            +"\ufD3e"
                            +"</font>"), TextView.BufferType.SPANNABLE);
        }
        ((AyahViewHolder) holder).ayahText.setTextSize(TypedValue.COMPLEX_UNIT_SP, myFontSize);
        ((AyahViewHolder) holder).translationText.setText(translation);
        ((AyahViewHolder) holder).transliterationText.setText(Html.fromHtml(transci));



        // Transliteration follows the saved toggle. Translation is hidden whenever the string is
        // empty, whatever the settings say.
        if (showTrans) ((AyahViewHolder) holder).transliterationText.setVisibility(View.VISIBLE);
        else ((AyahViewHolder) holder).transliterationText.setVisibility(View.GONE);

        if (translation.isEmpty()) ((AyahViewHolder) holder).translationText.setVisibility(View.GONE);
        else ((AyahViewHolder) holder).translationText.setVisibility(View.VISIBLE);

        // Each bind writes this row's juz into the fragment's label, so the label shows the juz of
        // the row bound last.
        quranFragment.juzLabel.setText("Juz: "+juzList.get(position).page);

        ((AyahViewHolder) holder).ayahRow.setBackgroundColor(Color.parseColor("#FAFAFA"));


        ((AyahViewHolder) holder).urduParaNameText.setTypeface(App.fonts.urduFont);
        ((AyahViewHolder) holder).engJuzNoText.setTypeface(App.fonts.urduFont);
        ((AyahViewHolder) holder).urduJuzNoText.setTypeface(App.fonts.urduFont);

        ((AyahViewHolder) holder).ayahText.setTypeface(App.fonts.arabicFont);
        ((AyahViewHolder) holder).translationText.setTypeface(App.fonts.englishFont);
        ((AyahViewHolder) holder).transliterationText
                .setTypeface(App.fonts.englishFont, Typeface.ITALIC);

        // Both branches set the same text colors. Only the row background differs, which makes
        // selectedPosition the one highlighted row.
        if (position==selectedPosition){
            ((AyahViewHolder) holder).urduParaNameText.setTextColor(Color.parseColor("#ffffff"));
            ((AyahViewHolder) holder).engJuzNoText.setTextColor(Color.parseColor("#ffffff"));
            ((AyahViewHolder) holder).urduJuzNoText.setTextColor(Color.parseColor("#ffffff"));
            ((AyahViewHolder) holder).ayahText.setTextColor(Color.parseColor("#ff424242"));
            ((AyahViewHolder) holder).translationText.setTextColor(Color.parseColor("#8B000000"));
            ((AyahViewHolder) holder).transliterationText.setTextColor(Color.parseColor("#017f01"));
            ((AyahViewHolder) holder).ayahRow.setBackgroundColor(Color.parseColor("#6effe1a2"));
        } else {
            ((AyahViewHolder) holder).urduParaNameText.setTextColor(Color.parseColor("#ffffff"));
            ((AyahViewHolder) holder).engJuzNoText.setTextColor(Color.parseColor("#ffffff"));
            ((AyahViewHolder) holder).urduJuzNoText.setTextColor(Color.parseColor("#ffffff"));
            ((AyahViewHolder) holder).ayahText.setTextColor(Color.parseColor("#ff424242"));
            ((AyahViewHolder) holder).translationText.setTextColor(Color.parseColor("#8B000000"));
            ((AyahViewHolder) holder).transliterationText.setTextColor(Color.parseColor("#017f01"));
            ((AyahViewHolder) holder).ayahRow.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Binding every row again clears the old highlight and draws the new one. The play handlers
     * call this through the fragment's quranAdapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views are looked up once per holder. The listeners call getAdapterPosition when they fire,
     * so they act on the row's current position, not the one it had when the holder was created.
     */
    public class AyahViewHolder extends RecyclerView.ViewHolder {
        public ImageView bookmarkButton;
        public ImageView playButton;
        public ImageView shareButton;
        public ImageView bookmarkedIcon;
        public TextView ayahText;
        public TextView translationText;
        public TextView transliterationText;
        public LinearLayout ayahRow;
        public LinearLayout juzContainer;
        public TextView urduJuzNoText;
        public TextView engJuzNoText;
        public TextView urduParaNameText;
        public ImageView openMoreButton;
        public ImageView closeMoreButton;
        public LinearLayout morePopup;

        public AyahViewHolder(View itemView) {
            super(itemView);
            bookmarkButton = itemView.findViewById(R.id.book_mark_ayah);
            playButton = itemView.findViewById(R.id.play_from_this_ayaa);
            shareButton = itemView.findViewById(R.id.share_ayah);
            bookmarkedIcon = itemView.findViewById(R.id.ayaa_book_marked);
            ayahText = itemView.findViewById(R.id.tv_ayah);
            translationText = itemView.findViewById(R.id.text_translation);
            transliterationText = itemView.findViewById(R.id.text_transliteration);
            ayahRow = itemView.findViewById(R.id.ayah_row);
            juzContainer = itemView.findViewById(R.id.containerJuzzView);
            // Starts hidden, and onBindViewHolder decides for each row whether the juz header
            // shows.
            juzContainer.setVisibility(View.GONE);
            urduJuzNoText = itemView.findViewById(R.id.txt_urdu_juzz_no);
            engJuzNoText = itemView.findViewById(R.id.txt_eng_juzz_no);
            urduParaNameText = itemView.findViewById(R.id.txt_urdu_para_name);
            openMoreButton = itemView.findViewById(R.id.open_more);
            closeMoreButton = itemView.findViewById(R.id.close_more);
            morePopup = itemView.findViewById(R.id.more_function_popup);

            LinearLayout moreMenu = itemView.findViewById(R.id.more_function_menu);

            itemView
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = getAdapterPosition();

                        }
                    });

            // Plays from the pressed verse when the audio file for the selected reciter (destFile
            // followed by "_" and the reciter) exists and a MediaPlayer is set. Otherwise it opens
            // the download dialog. Every path returns true, which consumes the long press so the
            // plain click listener does not also run.
            itemView
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            int position = getAdapterPosition();
                            // This cast requires every concrete subclass to be QuranPageAdapter.
                            // The other buttons that reach the fragment rely on the same cast.
                            QuranPageAdapter readAdapter = (QuranPageAdapter) QuranAdapter.this;
                            QuranPlayerFragment fragment = readAdapter.fragment;

                            if (new File(fragment.destFile + "_" + QuranPlayerFragment.selectedReciter).exists()
                                    && fragment.mediaPlayer != null) {
                                // 1 while playing, 0 while not playing
                                int playState = fragment.playerState;
                                // While audio is playing, it pauses, moves verseIndex,
                                // verseCounter and the highlight to the pressed row, and scrolls
                                // there. Control then falls through to the seek below, which
                                // starts playback again at the new verse.
                                if (playState == 1) {
                                    fragment.verseIndex = position;
                                    fragment.handler.removeCallbacks(fragment.verseRunnable);
                                    fragment.handler.post(fragment.verseRunnable);
                                    fragment.handler.removeCallbacks(fragment.verseRunnable);
                                    fragment.mediaPlayer.pause();
                                    fragment.verseCounter = fragment.verseIndex;
                                    fragment.quranAdapter.setSelectedPosition(fragment.verseCounter);
                                    fragment.verseListAdapter.scrollToPositionWithOffset(fragment.verseIndex, 5);
                                    QuranPlayerFragment.updateAyahInfo(fragment);
                                } else {
                                    if (playState != 0) {
                                        return true;
                                    }
                                    // From the stopped state, it switches the controls to their
                                    // playing layout and sets playerState to 1 before starting, so
                                    // the next press takes the paused-and-resume branch.
                                    fragment.verseIndex = position;
                                    fragment.handler.removeCallbacks(fragment.verseRunnable);
                                    fragment.handler.post(fragment.verseRunnable);
                                    fragment.handler.removeCallbacks(fragment.verseRunnable);
                                    fragment.pauseButton.setVisibility(View.VISIBLE);
                                    fragment.stopButton.setVisibility(View.VISIBLE);
                                    fragment.playButton.setVisibility(View.GONE);
                                    fragment.loadingView.setVisibility(View.GONE);
                                    fragment.progressContainer.setVisibility(View.GONE);
                                    fragment.controlsView.setVisibility(View.VISIBLE);
                                    fragment.playerState = 1;
                                    fragment.mediaPlayer.start();
                                    fragment.seekBar.setEnabled(true);
                                    fragment.seekBar.setProgress(fragment.verseIndex);
                                    fragment.playPauseButton.setImageResource(R.drawable.ic_pause_name);
                                    fragment.verseCounter = fragment.verseIndex;
                                    fragment.quranAdapter.setSelectedPosition(fragment.verseCounter);
                                    fragment.verseListAdapter.scrollToPositionWithOffset(fragment.verseIndex, 5);
                                    QuranPlayerFragment.updateAyahInfo(fragment);
                                }
                                // ayahTimings is indexed by row position and gives the start time
                                // used for the seek, so it needs an entry for every row. The seek
                                // bar progress is then set to that time, replacing the verse index
                                // set in the stopped branch.
                                fragment.mediaPlayer.seekTo(fragment.ayahTimings[fragment.verseIndex]);
                                fragment.mediaPlayer.start();
                                fragment.seekBar.setEnabled(true);
                                fragment.seekBar.setProgress(fragment.ayahTimings[fragment.verseIndex]);
                                // Each runnable is removed before it is posted, so at most one
                                // copy of each stays queued on the handler.
                                fragment.handler.removeCallbacks(fragment.progressRunnable);
                                fragment.handler.post(fragment.progressRunnable);
                                fragment.handler.removeCallbacks(fragment.verseRunnable);
                                fragment.handler.postDelayed(fragment.verseRunnable, 0L);
                                return true;
                            }

                            // A new dialog is built only when none exists or the current one is
                            // not showing, so repeated presses do not stack dialogs.
                            Dialog downloadDialog = fragment.downloadDialog;
                            if (downloadDialog == null || !downloadDialog.isShowing()) {
                                fragment.downloadDialog = new DownloadDialog(fragment.activity);
                                fragment.downloadDialog.initDialog(fragment.surahName, fragment.downloadUrl, fragment.destFile);
                                // The dismiss listener receives this adapter, so it can reach the
                                // fragment once the download dialog closes.
                                fragment.downloadDialog.setOnDismissListener(new ReciterDismissListener(readAdapter));
                                fragment.downloadDialog.show();
                            }
                            return true;
                        }
                    });

            openMoreButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getAdapterPosition();

                            // Toggles between two states: popup open with the close button, or
                            // popup closed with the open button.
                            if (morePopup.getVisibility()==View.GONE) {
                                morePopup.setVisibility(View.VISIBLE);
                                openMoreButton.setVisibility(View.GONE);
                                closeMoreButton.setVisibility(View.VISIBLE);
                            } else if(morePopup.getVisibility()==View.VISIBLE) {
                                morePopup.setVisibility(View.GONE);
                                openMoreButton.setVisibility(View.VISIBLE);
                                closeMoreButton.setVisibility(View.GONE);
                            }
                        }
                    });
            closeMoreButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getAdapterPosition();

                            // Closes the popup only if the close button is visible, so a stray
                            // click on a hidden button changes nothing.
                            if (closeMoreButton.getVisibility()==View.VISIBLE) {
                                morePopup.setVisibility(View.GONE);
                                openMoreButton.setVisibility(View.VISIBLE);
                                closeMoreButton.setVisibility(View.GONE);
                            }
                        }
                    });
            bookmarkButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = getAdapterPosition();
                            // Shows the fragment's bookmark bar and saves this row as the sura's
                            // only bookmark. The single key is overwritten each time, so
                            // bookmarking a new verse replaces the old one.
                            QuranPlayerFragment fragment = ((QuranPageAdapter) QuranAdapter.this).fragment;

                                fragment.bookmarkBar.setVisibility(View.VISIBLE);
                                QuranPlayerFragment.refreshBookmarkState(fragment);

                            SharedPreferences prefSettings = context.getSharedPreferences("Sura "+suraNumber+" Bookmark", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefSettings.edit();
                            // Turning the int into a string and back yields the same position.
                            int mPos = Integer.parseInt(String.valueOf(getAdapterPosition()));
                            editor.putInt("bookedmarked_ayaa_position", mPos);
                            editor.commit();

                            // Rebinding moves the bookmark icon to the new row and clears it from
                            // the previous one.
                            notifyDataSetChanged();
                            // Hides the controls on this holder at once. The rebind also keeps
                            // them hidden for the bookmarked row.
                            openMoreButton.setVisibility(View.GONE);
                            closeMoreButton.setVisibility(View.GONE);
                            morePopup.setVisibility(View.GONE);
                        }
                    });
            bookmarkedIcon
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = getAdapterPosition();
                            QuranPlayerFragment fragment = ((QuranPageAdapter) QuranAdapter.this).fragment;

                            // Removes the bookmark by hiding the bar, clearing the preferences and
                            // deleting their backing file. The file name is the preferences name
                            // plus ".xml".
                            fragment.bookmarkBar.setVisibility(View.GONE);

                            QuranPlayerFragment.refreshBookmarkState(fragment);

                            File bookMarkSetting  = new File(context.getApplicationInfo().dataDir + "/shared_prefs/"+"Sura "+suraNumber+" Bookmark"+".xml");
                            // If the file was never written, nothing is cleared and the rows are
                            // not bound again.
                            if(bookMarkSetting.exists()){
                                context.getSharedPreferences("Sura "+suraNumber+" Bookmark", Context.MODE_PRIVATE)
                                        .edit()
                                        .clear()
                                        .commit();
                                bookMarkSetting.delete();

                                notifyDataSetChanged();
                            }
                        }
                    });

            // Uses the same play logic as the long press, with two differences. playState values
            // other than 0 and 1 skip audio without returning early. The popup is closed
            // afterwards in every case. The download dialog gets TranslationDismissListener.
            playButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = getAdapterPosition();
                            QuranPageAdapter readAdapter = (QuranPageAdapter) QuranAdapter.this;
                            QuranPlayerFragment fragment = readAdapter.fragment;

                            if (new File(fragment.destFile + "_" + QuranPlayerFragment.selectedReciter).exists()
                                    && fragment.mediaPlayer != null) {
                                // 1 while playing, 0 while not playing
                                int playState = fragment.playerState;
                                if (playState == 1 || playState == 0) {
                                    if (playState == 1) {
                                        fragment.verseIndex = position;
                                        fragment.handler.removeCallbacks(fragment.verseRunnable);
                                        fragment.handler.post(fragment.verseRunnable);
                                        fragment.handler.removeCallbacks(fragment.verseRunnable);
                                        fragment.mediaPlayer.pause();
                                        fragment.verseCounter = fragment.verseIndex;
                                        fragment.quranAdapter.setSelectedPosition(fragment.verseCounter);
                                        fragment.verseListAdapter.scrollToPositionWithOffset(fragment.verseIndex, 5);
                                        QuranPlayerFragment.updateAyahInfo(fragment);
                                    } else {
                                        fragment.verseIndex = position;
                                        fragment.handler.removeCallbacks(fragment.verseRunnable);
                                        fragment.handler.post(fragment.verseRunnable);
                                        fragment.handler.removeCallbacks(fragment.verseRunnable);
                                        fragment.pauseButton.setVisibility(View.VISIBLE);
                                        fragment.stopButton.setVisibility(View.VISIBLE);
                                        fragment.playButton.setVisibility(View.GONE);
                                        fragment.loadingView.setVisibility(View.GONE);
                                        fragment.progressContainer.setVisibility(View.GONE);
                                        fragment.controlsView.setVisibility(View.VISIBLE);
                                        fragment.playerState = 1;
                                        fragment.mediaPlayer.start();
                                        fragment.seekBar.setEnabled(true);
                                        fragment.seekBar.setProgress(fragment.verseIndex);
                                        fragment.playPauseButton.setImageResource(R.drawable.ic_pause_name);
                                        fragment.verseCounter = fragment.verseIndex;
                                        fragment.quranAdapter.setSelectedPosition(fragment.verseCounter);
                                        fragment.verseListAdapter.scrollToPositionWithOffset(fragment.verseIndex, 5);
                                        QuranPlayerFragment.updateAyahInfo(fragment);
                                    }
                                    // Same seek-and-resume sequence as the long press, run only
                                    // for states 0 and 1.
                                    fragment.mediaPlayer.seekTo(fragment.ayahTimings[fragment.verseIndex]);
                                    fragment.mediaPlayer.start();
                                    fragment.seekBar.setEnabled(true);
                                    fragment.seekBar.setProgress(fragment.ayahTimings[fragment.verseIndex]);
                                    fragment.handler.removeCallbacks(fragment.progressRunnable);
                                    fragment.handler.post(fragment.progressRunnable);
                                    fragment.handler.removeCallbacks(fragment.verseRunnable);
                                    fragment.handler.postDelayed(fragment.verseRunnable, 0L);
                                }
                            } else {
                                Dialog downloadDialog = fragment.downloadDialog;
                                if (downloadDialog == null || !downloadDialog.isShowing()) {
                                    fragment.downloadDialog = new DownloadDialog(fragment.activity);
                                    fragment.downloadDialog.initDialog(fragment.surahName, fragment.downloadUrl, fragment.destFile);
                                    fragment.downloadDialog.setOnDismissListener(new TranslationDismissListener(readAdapter));
                                    fragment.downloadDialog.show();
                                }
                            }

                            if (morePopup.getVisibility()==View.VISIBLE) {
                                morePopup.setVisibility(View.GONE);
                                closeMoreButton.setVisibility(View.GONE);
                                openMoreButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            shareButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = getAdapterPosition();

                            // Reads the sura number that onBindViewHolder writes, so it reflects
                            // whichever sura was bound most recently. It shows that number in a
                            // toast and then closes the popup if it is open.
                            SharedPreferences prefsOpenSura = context.getSharedPreferences("Open Sura", Context.MODE_PRIVATE);
                            int mSuraNo = prefsOpenSura.getInt("open_sura_number", -1);
                            Toast.makeText(context, "Open Sura Sura "+mSuraNo+" Bookmark", Toast.LENGTH_SHORT).show();

                            if (morePopup.getVisibility()==View.VISIBLE) {
                                morePopup.setVisibility(View.GONE);
                                openMoreButton.setVisibility(View.VISIBLE);
                                closeMoreButton.setVisibility(View.GONE);
                            }
                        }
                    });



        }
    }

}
