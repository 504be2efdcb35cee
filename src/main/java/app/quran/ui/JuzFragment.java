/*
 * Juz tab of the Quran screen: each time its view is created it loads three string arrays from
 * resources and shows them in a vertical RecyclerView through an adapter subclass declared inside
 * it. Because that subclass is an inner class, every adapter instance holds the fragment that
 * created it.
 */
package app.quran.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import app.host.BaseFragment;
import app.quran.adapter.JuzAdapter;
import app.quran.data.QuranData;

public class JuzFragment extends BaseFragment {

    public static final int TAB_INDEX = 0;
	public String[] englishChapters;
	public String[] urduChapters;
	public String[] verseCounts;
	
	/**
	 * Refers to the same array object as QuranData.pageRanges, since no copy is made, so a change
	 * through either name is seen by both.
	 */
	public final int[][] pageRanges = QuranData.pageRanges;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		englishChapters = getResources().getStringArray(R.array.eng_chapters);
		urduChapters = getResources().getStringArray(R.array.urdu_chapters);
		verseCounts = getResources().getStringArray(R.array.verses_chapters);

		RecyclerView rcv = view.findViewById(R.id.rcv_juz);

		rcv.setLayoutManager(new LinearLayoutManager(activity));
		// onItemSelect is given an empty body, so picking a juz adds no handling in this fragment.
		rcv.setAdapter(new JuzListAdapter(activity, englishChapters, urduChapters, verseCounts) {
			@Override
			protected void onItemSelect(int type) {

			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_juz;
	}

	/**
	 * The juz list's adapter; JuzAdapter reaches this fragment's activity and pageRanges through
	 * fragment.
	 */
	public abstract class JuzListAdapter extends JuzAdapter {
		public final JuzFragment fragment = JuzFragment.this;

		public JuzListAdapter(Context context, String[] juzNames, String[] urduJuzNames, String[] versesCounts) {
			super(context, juzNames, urduJuzNames, versesCounts);
		}
	}
}
