package app.location;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.google.android.gms.location.FusedLocationProviderClient;

import app.dialog.CityDialog;
import app.host.BaseFragment;
import app.util.AppPrefs;

/**
 * Location settings: take the place from GPS (LocationCallback saves it and closes this screen)
 * or pick a city from the list (saved by the list, then this screen closes). The callback is told
 * when the screen goes away.
 */
public class LocationFragment extends BaseFragment {
    public static final String PERMISSION = "android.permission.ACCESS_FINE_LOCATION";
    public App.AppCallback appCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_city)).setText(AppPrefs.getCity());
        view.findViewById(R.id.bt_gps).setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(getContext(), PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                new FusedLocationProviderClient(activity).getLastLocation().addOnCompleteListener(activity, new LocationCallback(this));
            } else {
                activity.requestPermissions(new String[]{PERMISSION}, 1);
            }
        });
        view.findViewById(R.id.bt_city).setOnClickListener(v -> {
            CityDialog cityDialog = new CityDialog(activity);
            cityDialog.setOnDismissListener(dialog -> activity.getSupportFragmentManager().popBackStackImmediate());
            cityDialog.show();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appCallback != null) appCallback.onResult(0);
    }
}
