/*
 * Builds a bottom sheet listing every city from the repository, with a search box that refilters
 * the list as the user types and a show listener that expands the sheet. Picking a city saves it
 * and dismisses the dialog through CityListAdapter.
 */
package app.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.CityRepository;

public class CityDialog extends BottomSheetDialog {

    public CityDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_city);
        // Back press and outside touches cannot close it.
        setCancelable(false);
        CityListAdapter adapter = new CityListAdapter(this, getContext(), CityRepository.getInstance().getAllCities());
        RecyclerView citiesView = findViewById(R.id.rcv_city);
        citiesView.setLayoutManager(new LinearLayoutManager(CityDialog.this.getContext()));
        citiesView.setAdapter(adapter);
        ((EditText) findViewById(R.id.edt_search)).addTextChangedListener(new CitySearchWatcher(this, adapter));
        setOnShowListener(new BottomSheetShowListener(this));
    }

}
