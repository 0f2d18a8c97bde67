/*
 * Checks only that this package's MainActivity can be created under Robolectric and reaches the
 * resumed lifecycle stage, as reported by the AndroidX lifecycle monitor.
 */
package com.example.liquor_rate_list;

import static org.junit.Assert.assertEquals;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndReachesResumed() {
        // setupActivity drives create, start and resume in order, so RESUMED is expected unless
        // startup throws or finishes the activity.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
    }
}
