/*
 * Sajdahs tab: each time its view is created it builds fifteen JuzEntry rows from three parallel
 * hard-coded arrays and shows them in a vertical RecyclerView through SajdahListAdapter, whose
 * onItemSelect is given an empty body.
 */
package app.quran.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import app.host.BaseFragment;
import app.quran.adapter.SajdahListAdapter;
import app.quran.model.JuzEntry;

import java.util.ArrayList;

public class SajdahFragment extends BaseFragment {
	public ArrayList<JuzEntry> items = new ArrayList<>();
	public static final int TAB_INDEX = 0;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		String[] suraName = new String[]{"Al-A'raf", "Ar-Ra'd", "An-Nahl", "Al-Israa", "Maryam",
				"Al-Hajj", "Al-Hajj (As Shafee - Optional)", "Al-Furqan", "An-Naml", "As-Sajdah", "Saad (Hanafi)",
				"Ha Mim/Fussilat", "An-Najm", "Al-Inshiqaq", "Al-'Alaq"};
		// Entry i of startVerses and endVerses belongs to suraName[i]; the loop is bounded by
		// suraName, so each int array needs at least as many entries, fifteen here.
		int[] startVerses = new int[]{7, 13, 16, 17, 19,
				22, 22, 25, 27, 32,
				38, 41, 53, 84, 96};
		int[] endVerses = new int[]{206, 15, 50, 109, 58,
				18, 77, 60, 26, 15,
				24, 38, 62, 21, 19};

		// The list is kept with the fragment, so a recreated view starts it afresh.
		items.clear();
		// Rows are numbered from 1: index 0 gets 1 and index 14 gets 15.
		for (int i = 0; i < suraName.length; i++)
			items.add(new JuzEntry(i + 1, suraName[i], startVerses[i], endVerses[i]));

		RecyclerView rcv = view.findViewById(R.id.rcv_sajdahs);

		rcv.setLayoutManager(new LinearLayoutManager(activity));
		rcv.setAdapter(new SajdahListAdapter(activity, items) {
			@Override
			protected void onItemSelect(int type) {

			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_sajdahs;
	}

}
