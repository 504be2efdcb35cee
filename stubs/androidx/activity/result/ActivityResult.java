package androidx.activity.result;

import android.content.Intent;

/* Stand-in for androidx.activity.result.ActivityResult: its result code. */
public class ActivityResult {
    private final int mResultCode;

    /**
     * Drops data, which the library's ActivityResult keeps for getData().
     */
    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
    }

    public int getResultCode() {
        return mResultCode;
    }
}
