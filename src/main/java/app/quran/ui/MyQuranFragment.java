/*
 * A tab fragment whose only work is naming R.layout.fragment_myquran in getLayoutId; onViewCreated
 * adds nothing beyond BaseFragment's own setup.
 */
package app.quran.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarenex.muslimguide.R;
import app.host.BaseFragment;

public class MyQuranFragment extends BaseFragment {
    public static final int TAB_INDEX = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myquran;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
