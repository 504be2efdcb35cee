/*
 * Edits the Quran display preferences kept in the private "setting_data" file. A switch stores
 * "transliteration", a seek bar stores "font_size" on every progress change, and two text buttons
 * step the seek bar by one. A list shows the translation names with a check icon on the selected
 * one. Listeners are attached before the saved values are restored, so restoring runs them too.
 * Leaving through the back icon or the back key sets result code 10001, finishes, and sends a
 * local "Quran_Settings_Update" broadcast.
 */
package com.brarenex.muslimguide.app.quran.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.quran.data.QuranData;
import app.quran.ui.TranslationClickListener;

import java.util.ArrayList;
import java.util.List;

public class QuranSettingActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Editor kept for the transliteration switch; the seek bar listener opens its own editor on
     * the same file, and each listener calls apply() itself.
     */
    public SharedPreferences.Editor prefsEditor;
    public TranslationAdapter translationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quran_display_setting);
        SharedPreferences preferences = this.getSharedPreferences("setting_data", Context.MODE_PRIVATE);
        prefsEditor = preferences.edit();

        Switch phonetic = findViewById(R.id.sw_phonetic);
        SeekBar font_size_seekbar = findViewById(R.id.sb_font_size);
        TextView seekBarTextview = findViewById(R.id.seekbarvalue);
        RecyclerView translationsRecycler = findViewById(R.id.transRecycler);
        TextView BtnIncrease = findViewById(R.id.btnIncrease);
        TextView BtnDecrease = findViewById(R.id.btnDecrease);
        ImageView img =findViewById(R.id.bt_back);

//----------------------------------------------Listeners-----------------------------------------------------


        BtnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SeekBar clamps setProgress to its range, so stepping below zero or past the max
                // leaves progress unchanged; a real change calls onProgressChanged, which saves
                // it.
                font_size_seekbar.setProgress(font_size_seekbar.getProgress() - 1);
            }
        });

        BtnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font_size_seekbar.setProgress(font_size_seekbar.getProgress() + 1);
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // finish() only schedules the close, so the broadcast after it is still sent;
                // onBackPressed repeats these same steps.
                setResult(10001, returnIntent);
                finish();
                Intent intent = new Intent("Quran_Settings_Update");
                intent.putExtra("Update_From_Quran_Settings", "Settings have changed");
                LocalBroadcastManager.getInstance(QuranSettingActivity.this).sendBroadcast(intent);
            }
        });



        // Rows are matched to the saved selection by position, so an entry's index is its
        // identity: inserting or reordering entries shifts which translation a stored index marks.
        List<String> translations = new ArrayList<String>();

        translations.add("No Translation");
        translations.add("English");
        translations.add("English pickthal");
        translations.add("English shakir");
        translations.add("English maududi");
        translations.add("English daryabadi");
        translations.add("English yusufali");
        translations.add("Arabic jalaleen");
        translations.add("Urdu jhalandhry");
        translations.add("Spanish cortes");
        translations.add("French");
        translations.add("Chinese");

        translations.add("Persian ghoomshei");
        translations.add("Italian");
        translations.add("Dutch keyzer");
        translations.add("Indonesian bhasha");
        translations.add("Malay basmeih");
        translations.add("Hindi suhel farooq and saifur rahman nadwi");
        translations.add("Bangali zohurul hoque");
        translations.add("Turkish diyanet isleri");

        // 1 is vertical orientation; false keeps normal, not reversed, order.
        translationsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));

        translationAdapter = new TranslationAdapter(this, translations);

        translationsRecycler.setAdapter(translationAdapter);

        phonetic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    prefsEditor.putBoolean("transliteration", true);
                } else {
                    prefsEditor.putBoolean("transliteration", false);
                }

                prefsEditor.apply();
                // The state is already isChecked here, so this call changes nothing and does not
                // call the listener again.
                phonetic.setChecked(isChecked);
            }
        });

        font_size_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SharedPreferences preferences = getSharedPreferences("setting_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Runs for user drags, button steps and the restore below alike, since fromUser is
                // ignored.
                editor.putInt("font_size", progress);
                editor.apply();
                seekBarTextview.setText("Current Size: " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        SharedPreferences settings = getSharedPreferences("setting_data", MODE_PRIVATE);
        // A missing key defaults to on; if this differs from the switch's current state, the
        // listener above writes the value back.
        phonetic.setChecked(settings.getBoolean("transliteration", true));
        // If nothing was saved, 21 is used and onProgressChanged stores it. setProgress calls the
        // listener only when the value actually changes, so the label is also set directly on the
        // next line.
        font_size_seekbar.setProgress(settings.getInt("font_size", 21));
        seekBarTextview.setText("Current Size: " + settings.getInt("font_size", 10));




    }
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        setResult(10001, returnIntent);
        finish();
        Intent intent = new Intent("Quran_Settings_Update");
        intent.putExtra("Update_From_Quran_Settings", "Settings have changed");
        LocalBroadcastManager.getInstance(QuranSettingActivity.this).sendBroadcast(intent);
    }
    /**
     * One row per translation name; the selected index is read from QuranData on each bind rather
     * than cached here.
     */
    public class TranslationAdapter extends RecyclerView.Adapter<TranslationAdapter.TranslationViewHolder> {
        public List<String> items;
        public Context context;
        public LayoutInflater inflater;

        // One row in the list
        public class TranslationViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public ImageView checkBox;
            public RelativeLayout rowLayout;

            /**
             * Looks up the row's views once, so binding only sets text and visibility.
             */
            public TranslationViewHolder(View itemView) {
                super(itemView);
                this.nameView = itemView.findViewById(R.id.tv_names);
                this.rowLayout = itemView.findViewById(R.id.root);
                this.checkBox = itemView.findViewById(R.id.imageView2_checkBox);
            }


        }

        public TranslationAdapter(Context context, List<String> data) {
            inflater =
                    LayoutInflater.from(context);
            this.items = data;
            this.context = context;
        }

        // Following method is called to create each row in the list - inflate row layout from xml
        @Override
        public TranslationViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent only
            // supplies layout params.
            View view = inflater.inflate(R.layout.trans_names_row, parent, false);
            TranslationViewHolder viewHolder = new TranslationViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(TranslationViewHolder holder, int position) {
            holder.nameView.setText(items.get(position));

            // Example: if the stored index is 2, only the "English pickthal" row shows the check.
            if(position == QuranData.Selection.getSelectedIndex(context)){
                holder.checkBox.setVisibility(View.VISIBLE);

            }else{
                // Rows are recycled, so hiding the check here is needed or a reused row would keep
                // a stale mark; INVISIBLE keeps the icon's space in the layout.
                holder.checkBox.setVisibility(View.INVISIBLE);
            }

            // A new listener per bind captures this adapter and the row's position at bind time.
            holder.rowLayout.setOnClickListener(new TranslationClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

}
