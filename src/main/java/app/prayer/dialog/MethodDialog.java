/*
 * Bottom sheet that lists calculation methods from three parallel resource arrays: names, angle
 * texts and method values. MethodAdapter shows the names and angles and tracks the chosen row. The
 * OK listener saves that row's index and maps it through methodIndices to a method value, while
 * cancel just closes. The sheet opens fully expanded, and the caller's dismiss listener runs after
 * either button.
 */
package app.prayer.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.prayer.adapter.MethodAdapter;

public class MethodDialog extends BottomSheetDialog {
    public String[] methodNames;
    public String[] methodAngles;
    /**
     * Method values parallel to the names. The chosen row index is looked up here, so all three
     * arrays must have matching lengths.
     */
    public int[] methodIndices;

    public MethodDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
        super(context);
        setOnDismissListener(dismissListener);
        methodNames = getContext().getResources().getStringArray(R.array.array_calculation_methods_new);
        methodAngles = getContext().getResources().getStringArray(R.array.array_calculation_methods_angles);
        methodIndices = getContext().getResources().getIntArray(R.array.array_calculation_methods_index);

        // The content view must be set before the findViewById calls below, which search this
        // layout.
        setContentView(R.layout.dialog_calculation_method);

        RecyclerView calculationRecycler = findViewById(R.id.rcv_calculation);
        calculationRecycler.setNestedScrollingEnabled(false);
        calculationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        MethodAdapter adapter = new MethodAdapter(getContext(), methodNames, methodAngles);
        calculationRecycler.setAdapter(adapter);
        findViewById(R.id.bt_ok).setOnClickListener(new MethodOkListener(this, adapter));

        findViewById(R.id.bt_cancel).setOnClickListener(new MethodCancelListener(this));
        setOnShowListener(new MethodShowListener(this));
    }
}
