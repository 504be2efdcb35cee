package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import e.b.c.h_2;
import e.o.b.b0;

/* Stand-in for androidx.fragment.app.Fragment: a piece of an h_2 activity whose lifecycle and view
   its fragment manager (e.o.b.b0) drives. */
public class Fragment {
    public int mState;
    public h_2 mHost;
    public b0 mFragmentManager;
    public b0 mChildFragmentManager;
    public Bundle mArguments;
    public View mView;
    public int mContainerId;
    public String mTag;
    public boolean mAdded;
    public boolean mDetached;

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final h_2 getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Resources getResources() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public void startActivity(Intent intent) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivityFromFragment(this, intent, requestCode);
    }

    public final b0 getFragmentManager() {
        return mFragmentManager;
    }

    public final b0 getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new b0(mHost, this);
        }
        return mChildFragmentManager;
    }
}
