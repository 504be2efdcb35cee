/*
 * Keeps a single radio button checked across the MethodAdapter list. When a row's button becomes
 * checked, it unchecks the button the adapter last remembered, then records this row's position
 * and button in the adapter. Uncheck events are ignored, so unchecking the old button does not
 * undo the new choice.
 */
package app.prayer.adapter;

import android.widget.CompoundButton;

public class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MethodAdapter adapter;
    public final int position;
    public final MethodAdapter.MethodViewHolder holder;

    public CheckListener(MethodAdapter adapter, int position, MethodAdapter.MethodViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean isChecked) {
        if (isChecked) {
            if (adapter.selectedButton != null) {
                adapter.selectedButton.setChecked(false);
            }
            adapter.selectedIndex = position;
            adapter.selectedButton = holder.radioButton;
        }
    }
}
