/*
 * Wraps a Context and records whether either startActivity overload was called on it, so code that
 * launches through this wrapper can ask hasStartedActivity afterward; the flag is set only after
 * the base call returns, so a launch that throws leaves it false.
 */
package com.gardenor.basiclib.classroom;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

final class StartActivityTracker extends ContextWrapper {
    StartActivityTracker(Context base) {
        super(base);
    }

    private boolean startedActivity;

    @Override
    public void startActivity(Intent intent) {
        getBaseContext().startActivity(intent);
        startedActivity = true;
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        getBaseContext().startActivity(intent, options);
        startedActivity = true;
    }

    boolean hasStartedActivity() {
        return startedActivity;
    }
}
