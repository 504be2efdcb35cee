/*
 * Refilters the city list on each text change by swapping in the repository's search result for
 * the typed text.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.CityAdapter;
import app.util.CityRepository;

public class CitySearchWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public final CityAdapter adapter;

    public CitySearchWatcher(CityDialog cityDialog, CityAdapter cityAdapter) {
        this.adapter = cityAdapter;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The list is replaced rather than edited, so the full list the adapter started with stays
        // intact.
        this.adapter.cities = CityRepository.getInstance().searchCities(charSequence.toString());
        // Signals a full data change, so every visible row rebinds against the new list.
        this.adapter.mObservable.notifyChanged();
    }

}
