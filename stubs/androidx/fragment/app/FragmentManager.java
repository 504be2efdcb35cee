package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/* Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments of an
   activity (or of a parent fragment), moves them through their lifecycle with their host, puts their
   views in their containers, and keeps the back stack. */
public class FragmentManager {
    public static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    public ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    private final ArrayList<Fragment> active = new ArrayList<>();
    private final AppCompatActivity host;
    private final Fragment parent;
    private int state;

    public FragmentManager(AppCompatActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        // A manager with no parent fragment starts at VIEW_CREATED, so a fragment added from the
        // host's onCreate gets its view at once, while AndroidX holds fragment views back until
        // the host activity moves further through its own lifecycle.
        state = parent == null ? VIEW_CREATED : parent.mState;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int n = active.size() - 1; n >= 0; n--) {
            if (tag != null && tag.equals(active.get(n).mTag)) {
                return active.get(n);
            }
        }
        return null;
    }

    public boolean popBackStackImmediate() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        mBackStack.remove(mBackStack.size() - 1).popOps();
        return true;
    }

    public void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(active)) {
            moveTo(f, target(f));
        }
    }

    void add(Fragment f) {
        if (!active.contains(f)) {
            active.add(f);
        }
        f.mAdded = true;
        f.mDetached = false;
        moveTo(f, target(f));
    }

    void remove(Fragment f) {
        active.remove(f);
        f.mAdded = false;
        moveTo(f, INITIALIZING);
        f.mFragmentManager = null;
    }

    void detach(Fragment f) {
        f.mDetached = true;
        moveTo(f, target(f));
    }

    void attach(Fragment f) {
        f.mDetached = false;
        if (!active.contains(f)) {
            active.add(f);
        }
        moveTo(f, target(f));
    }

    private int target(Fragment f) {
        return f.mDetached ? Math.min(CREATED, state) : state;
    }

    /**
     * Going up runs only onCreate, onCreateView, onViewCreated, onStart and onResume, always with
     * null saved state, and going down only onPause, onStop and onDestroy; AndroidX also calls
     * onAttach, onDestroyView and onDetach and passes a restored Bundle.
     */
    private void moveTo(Fragment f, int target) {
        while (f.mState < target) {
            if (f.mState == INITIALIZING) {
                f.mHost = host;
                f.mFragmentManager = this;
                f.onCreate(null);
            } else if (f.mState == CREATED) {
                ViewGroup container = container(f.mContainerId);
                View view = f.onCreateView(LayoutInflater.from(host), container, null);
                f.mView = view;
                if (view != null) {
                    if (container != null) {
                        container.addView(view);
                    }
                    f.onViewCreated(view, null);
                }
            } else if (f.mState == VIEW_CREATED) {
                f.onStart();
            } else {
                f.onResume();
            }
            f.mState++;
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatch(f.mState);
            }
        }
        while (f.mState > target) {
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatch(f.mState - 1);
            }
            if (f.mState == RESUMED) {
                f.onPause();
            } else if (f.mState == STARTED) {
                f.onStop();
            } else if (f.mState == VIEW_CREATED) {
                if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                }
                f.mView = null;
            } else {
                f.onDestroy();
                f.mChildFragmentManager = null;
            }
            f.mState--;
        }
    }

    private ViewGroup container(int id) {
        if (id == 0) {
            return null;
        }
        View found = parent != null ? (parent.mView == null ? null : parent.mView.findViewById(id)) : host.findViewById(id);
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }
}
