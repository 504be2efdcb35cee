/*
 * Row click handler in the translation settings list: it saves the row's index as
 * translation_index in private shared preferences, shows a toast naming the chosen item, and tells
 * the adapter's observers that all data changed.
 */
package app.quran.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.quran.data.QuranData;
import com.brarenex.muslimguide.app.quran.fragment.QuranSettingActivity;

public class TranslationClickListener implements View.OnClickListener {
    public final QuranSettingActivity.TranslationAdapter adapter;
    public final int index;

    @Override
    public void onClick(View view) {
        Context context = this.adapter.context;
        int index = this.index;
        // The preferences file is named after the class, so its simple name is part of the lookup
        context.getSharedPreferences(QuranData.a.class.getSimpleName(), Context.MODE_PRIVATE).edit().putInt("translation_index", index).apply();
        Toast.makeText(this.adapter.context, "Translation Selected " + this.adapter.items.get(this.index), Toast.LENGTH_SHORT).show();
        // Notifying mObservable directly has the effect of notifyDataSetChanged, so every row is
        // rebound.
        this.adapter.mObservable.notifyChanged();
    }

    public TranslationClickListener(QuranSettingActivity.TranslationAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

}
