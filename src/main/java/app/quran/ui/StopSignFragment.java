/*
 * Stop-sign tab: each time its view is created it loads English and Urdu detail string arrays from
 * resources and passes both to StopSignListAdapter, shown in a vertical RecyclerView.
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
import app.quran.adapter.StopSignListAdapter;

public class StopSignFragment extends BaseFragment {

    public static final int TAB_INDEX = 0;
	public String[] englishDetails;
	public String[] urduDetails;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The fields are replaced on every onViewCreated, so they hold the arrays of the latest
		// view.
		englishDetails = getResources().getStringArray(R.array.eng_sign_detail);
		urduDetails = getResources().getStringArray(R.array.urdu_sign_detail);

		RecyclerView rcv = view.findViewById(R.id.rcv_stop_sign);

		rcv.setLayoutManager(new LinearLayoutManager(activity));
		rcv.setAdapter(new StopSignListAdapter(activity, englishDetails, urduDetails));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_stop_sign;
	}
}
