package app.ui.map;

import android.annotation.SuppressLint;

/**
 * A {@link f.d.a.a.a} that sets up the location handling of a
 * {@link MapFragment} when it is invoked.
 */
public class DeferredAction extends f.d.a.a.a {
    public final MapFragment owner;
    /**
     * This is a boxed Boolean, so it may hold null; it is passed on unchanged.
     */
    public final Boolean enabled;

    public DeferredAction(MapFragment owner, Boolean enable) {
        this.owner = owner;
        this.enabled = enable;
    }

    /**
     * Runs the set up method of the owning {@link MapFragment}.
     */
    @SuppressLint({"MissingPermission", "SetTextI18n"})
    @Override
    public void a() {
        // Uses the flag fixed at construction, so one instance always sets up the same way.
        owner.setUpLocation(this.enabled);
    }
}
