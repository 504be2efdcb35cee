/*
 * Shows the notification settings for the prayer named in prayerName: a title, the reminder lead
 * time with a button that opens a ReminderDialog through ReminderClickListener, and a list of
 * adhan tones handed to ToneListAdapter. prayerName has to be set before the view is created,
 * since the title, the tone adapter and the reminder lookup all read it. updateReminderText runs
 * once when the view is built and again whenever the reminder dialog is dismissed, and
 * appListener, if set, receives 0 when the fragment is destroyed.
 */
package app.prayer.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;

import app.host.BaseFragment;
import app.prayer.calc.PrayerSettings;
import app.prayer.calc.ToneRepository;
import app.prayer.dialog.ReminderDialog;
import app.prayer.dialog.TonePlayerDialog;
import app.prayer.model2.CodeLabel;

import java.util.ArrayList;

public class ToneFragment extends BaseFragment {
    /**
     * Stored reminder value that is shown as None.
     */
    public static final int DEFAULT_MINUTES = 0;
    public App.AppCallback appListener;
    public String prayerName;
    public View reminderButton;
    /**
     * Kept so ReminderClickListener can avoid opening a second dialog while one is showing.
     */
    public ReminderDialog reminderDialog;
    public TextView timeText;
    public TonePlayerDialog toneDialog;
    public TextView titleText;

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up through the inherited view field rather than the view parameter.
        reminderButton = this.view.findViewById(R.id.bt_adhan_reminder);
        timeText = this.view.findViewById(R.id.tv_time_adhan);
        titleText = this.view.findViewById(R.id.tv_title);

        // إعداد زر التذكير
        reminderButton.setOnClickListener(new ReminderClickListener(this));

        // Must follow the assignment of timeText, which it writes to.
        updateReminderText();

        // إعداد التوصيلة إلى قائمة النغمات
        RecyclerView recyclerView = this.view.findViewById(R.id.rcv_tone);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ToneRepository.getInstance();
        recyclerView.setAdapter(new ToneListAdapter(this, activity, createToneList(), prayerName));

        titleText.setText(prayerName + " Notification");
    }

    /**
     * Ten fixed entries, None and Mute first, each pairing an icon resource with a label; a fresh
     * list is built on every view creation.
     */
    private ArrayList<CodeLabel> createToneList() {
        ArrayList<CodeLabel> tones = new ArrayList<>();
        tones.add(new CodeLabel(R.drawable.ic_none, "None"));
        tones.add(new CodeLabel(R.drawable.ic_mute, "Mute"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Default"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Adhan Madina"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Adhan Fajr Madina"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Most Popular Adhan"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Adhan Nasir Al-Qatami"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Adhan Mansur Al-Zahrani"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Mishary Rashid Al-Afsay"));
        tones.add(new CodeLabel(R.drawable.ic_muusic, "Adhan from Egypt"));
        return tones;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tone;
    }

    public void updateReminderText() {
        int reminderMinutes = PrayerSettings.getInstance().getReminderMinutes(prayerName);
        // 0 shows None; any other value, e.g. 10, shows 10 mins.
        if (reminderMinutes == DEFAULT_MINUTES) {
            timeText.setText("None");
        } else {
            timeText.setText(reminderMinutes + " mins");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies with result 0, only if a listener was attached.
        if (appListener != null) appListener.onResult(0);
    }
}
