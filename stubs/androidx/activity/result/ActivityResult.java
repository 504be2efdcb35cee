package androidx.activity.result;

import android.content.Intent;

/* Stand-in for androidx.activity.result.ActivityResult: a result code and its data. */
public class ActivityResult {
    private final int mResultCode;
    private final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
    }

    public int getResultCode() {
        return mResultCode;
    }
}
