/*
 * Lists calculation methods, each row showing a name, its angle text and a radio button, and
 * tracks the single chosen row in selectedIndex and selectedButton. The starting choice comes from
 * PrayerSettings. CheckListener updates both fields when the user checks a row, and
 * MethodOkListener later reads selectedIndex to save it.
 */
package app.prayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.prayer.calc.PrayerSettings;

public class MethodAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] methodNames;
    /**
     * The item count comes from this array, so methodNames must be at least as long.
     */
    public String[] methodAngles;
    /**
     * Index of the checked row. It starts at the saved calculation method index and is read by the
     * OK listener.
     */
    public int selectedIndex;
    /**
     * Button shown for selectedIndex, kept so CheckListener can uncheck it when another row is
     * picked. It stays null until that row has been bound.
     */
    public RadioButton selectedButton;

    public MethodAdapter(Context context, String[] methodNames, String[] methodAngles) {
        selectedIndex = PrayerSettings.getInstance().getCalculationMethodIndex();
        this.context = context;
        this.methodNames = methodNames;
        this.methodAngles = methodAngles;
    }

    @Override
    public MethodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MethodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calculation_method, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MethodViewHolder methodViewHolder = (MethodViewHolder) holder;
        methodViewHolder.titleView.setText(methodNames[i]);
        methodViewHolder.valueView.setText(methodAngles[i]);
        boolean isSelected = false;
        // Binding the selected row records its button, so after scrolling the remembered button is
        // the one on screen that shows the selection.
        if (selectedIndex == i) {
            isSelected = true;
            selectedButton = methodViewHolder.radioButton;
        }

        // The recycled row's old listener is taken off first, so this check does not fire it.
        methodViewHolder.radioButton.setOnCheckedChangeListener(null);
        methodViewHolder.radioButton.setChecked(isSelected);

        // A new listener carries this bind's position i, because a recycled holder may now stand
        // for a different row.
        methodViewHolder.radioButton.setOnCheckedChangeListener(new CheckListener(this, i, methodViewHolder));
    }

    @Override
    public int getItemCount() {
        return methodAngles.length;
    }

    public class MethodViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;
        public RadioButton radioButton;

        public MethodViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            valueView = view.findViewById(R.id.tv_value);
            radioButton = view.findViewById(R.id.rd_item);
        }
    }
}
