/*
 * Checks SplashActivity's launch under Robolectric. Online, it waits three seconds of main-looper
 * time, starts MainActivity and finishes. Offline, it shows the noNet view in place of the image
 * and moves on only after a tap once online. Time is advanced with idleFor rather than waited for.
 */
package com.veldania.keralamotorvehicle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: SplashActivity, the launcher, goes on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineOpensMainAfterThreeSecondsAndFinishes() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing starts before the delay has passed on the paused main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building MainActivity from the exact intent the splash started checks that the hand-off
        // opens Vehicle Details with eight drawer entries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Vehicle Details", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals(8, ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().size());
    }

    @Test
    public void offlineShowsNoNetAndATapOpensMainOnlyOnceOnline() {
        // The network is cleared through the application before the splash is created, so the
        // splash starts offline.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(View.GONE, splash.imagee.getVisibility());
        assertEquals(View.VISIBLE, splash.noNet.getVisibility());

        splash.noNet.performClick();
        // Even after the full delay, an offline tap starts nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once online, a tap starts MainActivity at once, with no looper time passing.
        splash.noNet.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
