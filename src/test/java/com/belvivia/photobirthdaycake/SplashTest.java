/*
 * Two Robolectric tests of the splash hand-off: one pins the delay to exactly 2500 ms from
 * creation, and the other checks that leaving early cancels the pending start. Robolectric's clock
 * moves only when the paused main looper is idled, so SystemClock readings give exact millisecond
 * positions.
 */
package com.belvivia.photobirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app from its launcher entry, waits out the splash and brings up the opening screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherSplashHandsOverToOpeningScreenAfterTwoAndAHalfSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry, so this fails if Splash stops being that entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        long created = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

        // Subtracting the time setup already used lands the clock at 2499 ms after creation, one
        // short of the delay, so nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 2500, when the opening screen starts and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OpeningActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class, next).setup().get();
        assertNotNull(opening.findViewById(R.id.video_button));
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        // Three seconds is past the 2.5 s mark, so a start still pending after destroy would show
        // up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
