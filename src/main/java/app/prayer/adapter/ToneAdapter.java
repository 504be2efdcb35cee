package app.prayer.adapter;

import android.app.Dialog;
import android.content.Context;
import android.media.RingtoneManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.host.BaseFragment;
import app.prayer.calc.PrayerSettings;
import app.prayer.dialog.TonePlayerDialog;
import app.prayer.model2.CodeLabel;
import app.prayer.ui.ToneFragment;
import app.prayer.ui.ToneListAdapter;

import java.util.ArrayList;

public abstract class ToneAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Prayer key whose tone index is read and written. It is also the prefix of the stored key;
     * for example, key "Fajr" is saved as "Fajr_tone".
     */
    public String selectedKey;
    public ArrayList<CodeLabel> tones;

    public ToneAdapter(Context context, ArrayList<CodeLabel> tones, String selectedKey) {
        this.context = context;
        this.tones = tones;
        this.selectedKey = selectedKey;
    }

    @Override
    public ToneViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ToneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tone, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ToneViewHolder viewHolder = (ToneViewHolder) holder;
        CodeLabel codeLabel = tones.get(i);
        viewHolder.titleView.setText(codeLabel.label);
        // The code field is used as an image resource id for the tone-type icon.
        viewHolder.toneTypeView.setImageResource(codeLabel.code);

        // The first two positions get no preview button. INVISIBLE keeps the button's space, so
        // rows stay aligned.
        if (i == 0 || i == 1) {
            viewHolder.playView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.playView.setVisibility(View.VISIBLE);
        }

        // Read on each bind, so the tick follows the saved value after notifyItemChanged.
        int tone = PrayerSettings.getInstance().getToneIndex(selectedKey);
        if (i == tone) {
            viewHolder.tickView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tickView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return tones.size();
    }

    public class ToneViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView toneTypeView;
        public ImageView tickView;
        public ImageView playView;

        public ToneViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            toneTypeView = view.findViewById(R.id.img_tone_type);
            tickView = view.findViewById(R.id.img_tick);
            playView = view.findViewById(R.id.img_play);

            playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    int position = getAdapterPosition();
                    ToneListAdapter listAdapter = (ToneListAdapter) ToneAdapter.this;
                    if (position == 2) {
                        // Position 2 previews the system default notification sound
                        RingtoneManager.getRingtone(((BaseFragment) listAdapter.fragment).activity,
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
                    } else {
                        Dialog toneDialog = listAdapter.fragment.toneDialog;
                        // A new player dialog is created only when none is showing, so repeated
                        // taps do not stack players.
                        if (toneDialog == null || !toneDialog.isShowing()) {
                            ToneFragment fragment = listAdapter.fragment;
                            fragment.toneDialog = new TonePlayerDialog(fragment.activity, position);
                            listAdapter.fragment.toneDialog.show();
                        }
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    int prevTone = PrayerSettings.getInstance().getToneIndex(selectedKey);
                    PrayerSettings settings = PrayerSettings.getInstance();
                    settings.editor.putInt(selectedKey + "_tone", getAdapterPosition());
                    // commit writes synchronously, so the rebinds below read the new index.
                    settings.editor.commit();
                    // The old row is redrawn to lose its tick and the new row to gain it. If both
                    // are the same position, that row is simply rebound twice.
                    notifyItemChanged(prevTone);
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
