package e.b.c;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import e.o.b.b0;

/* Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated e.b.c.h_2): an Activity whose
   fragment manager k() follows its lifecycle, whose back press goes to the dispatcher i, and which
   hands the results of activities started by a fragment back to that fragment. */
public class h_2 extends Activity {
    public final OnBackPressedDispatcher i = new OnBackPressedDispatcher(this);
    private final b0 fragments = new b0(this, null);
    private final SparseArray<Fragment> resultFragments = new SparseArray<>();

    public b0 k() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(b0.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(b0.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(b0.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(b0.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(b0.INITIALIZING);
        super.onDestroy();
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        resultFragments.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = resultFragments.get(requestCode);
        if (fragment != null) {
            resultFragments.remove(requestCode);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        i.a();
    }
}
