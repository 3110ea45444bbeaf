/*
 * Drives MainActivity under Robolectric through its drawer, toolbar menu and back button, and
 * through the screens they open. It checks titles, fragments, list rows, started intents, toasts
 * and dialogs. Helpers pick a drawer item and read the fragment in the frame, the toolbar title,
 * the shown list, a row's text and the ffd count. Switches and row reads idle the main looper so
 * posted fragment work and layout finish before the asserts. Connectivity is faked through the
 * shadow ConnectivityManager.
 */
package com.veldania.keralamotorvehicle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity and the screens its drawer opens, driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * cm and online let offline tests clear the active network and later put back the one the test
     * device started with.
     */
    private ConnectivityManager cm;
    private NetworkInfo online;

    @Before
    public void setUp() {
        // setupActivity takes the activity through create, start and resume. The idle then runs
        // work posted to the main looper, such as the first fragment commit.
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        cm = activity.getSystemService(ConnectivityManager.class);
        online = cm.getActiveNetworkInfo();
    }

    /**
     * Selects a drawer item as a tap would, then idles so the screen switch it posts has taken
     * effect.
     */
    private void pick(int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private CharSequence title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * RecyclerView only has view holders for laid-out rows. The list is therefore scrolled and the
     * looper idled before the lookup; otherwise a far row such as 78 would give null.
     */
    private String rowText(int position, int textId) {
        RecyclerView list = list();
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    /**
     * Reads the ffd counter the activity keeps in the PREFERENCE_NAME preferences; -1 means it was
     * never written.
     */
    private int ffd() {
        return activity.getSharedPreferences("PREFERENCE_NAME", 0).getInt("ffd", -1);
    }

    @Test
    public void startsOnVehicleDetailsWithTheDrawer() {
        assertEquals("Vehicle Details", title());
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void drawerItemsSwitchScreenAndTitle() {
        // The three arrays run in parallel: item i should show screens[i] under titles[i], ending
        // back on Vehicle Details. nav_emergency opens MockTest and temp opens the Emergency list.
        int[] items = {R.id.nav_emergency, R.id.nav_fine, R.id.temp, R.id.road_signal, R.id.office_code, R.id.nav_detail};
        Class<?>[] screens = {MockTest.class, FineFragment.class, MainFragment.class, RoadSignal.class,
                OfficeCodeFragment.class, HomeFragment.class};
        String[] titles = {"Mock Test", "Vehicle Fine", "Emergency", "Road Signs", "Office Code", "Vehicle Details"};
        for (int i = 0; i < items.length; i++) {
            pick(items[i]);
            assertEquals(screens[i], shown().getClass());
            assertEquals(titles[i], title());
        }
    }

    @Test
    public void vehicleDetailsRefusesAnEmptyNumberAndOpensThePageForOne() {
        EditText regNo = activity.findViewById(R.id.regNo);
        Button search = activity.findViewById(R.id.search);
        // Only spaces trim to empty, so the field gets an error and no activity starts.
        regNo.setText("   ");
        search.performClick();
        assertTrue(regNo.getError() != null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        regNo.setText("KL 07 AB 1234");
        search.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Uri.encode turns each space into %20, so the typed number is appended to the configured
        // base address in encoded form.
        assertEquals(activity.getString(R.string.vehicle_details_url) + "KL%2007%20AB%201234", page.getDataString());
    }

    @Test
    public void mockTestAsksForAChoiceThenScores() {
        pick(R.id.nav_emergency);
        TextView question = activity.findViewById(R.id.question);
        RadioGroup choices = activity.findViewById(R.id.choices);
        Button next = activity.findViewById(R.id.next);
        next.performClick();
        assertEquals("Please choose an answer", ShadowToast.getTextOfLatestToast());
        assertTrue(question.getText().toString().startsWith("1. "));

        // Right, right, wrong, right, wrong.
        for (int choice : new int[]{1, 0, 1, 0, 2}) {
            // Against ANSWERS 1, 0, 2, 0, 1, these picks score on questions 1, 2 and 4, giving 3
            // out of 5.
            choices.check(choices.getChildAt(choice).getId());
            next.performClick();
        }
        assertEquals("Score: 3 / 5", ((TextView) activity.findViewById(R.id.result)).getText().toString());
        assertEquals(View.GONE, choices.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void fineAndRoadSignsListTheirRows() {
        pick(R.id.nav_fine);
        assertEquals(8, list().getAdapter().getItemCount());
        assertEquals("Driving without licence", rowText(0, R.id.tvText));
        assertEquals("5000", rowText(0, R.id.tvbno));

        pick(R.id.road_signal);
        assertEquals(8, list().getAdapter().getItemCount());
        assertEquals("Mandatory", rowText(0, R.id.tvbno));
    }

    @Test
    public void emergencySearchFiltersByNameAndRestoresSourceOrder() {
        pick(R.id.temp);
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        assertEquals(40, adapter.getItemCount());
        SearchView searchView = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();

        // setQuery with submit false fires the text-change callback, so the list filters as typing
        // would. CHAV matching Chavara shows that the match ignores case.
        searchView.setQuery("CHAV", false);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Chavara", rowText(0, R.id.tvText));

        // Clearing the query must bring back all 40 rows in their first order, checked at the
        // first, second and last positions.
        searchView.setQuery("", false);
        assertEquals(40, adapter.getItemCount());
        assertEquals("HighWay Alert", rowText(0, R.id.tvText));
        assertEquals("Nedumangad", rowText(1, R.id.tvText));
        assertEquals("Kumbala", rowText(39, R.id.tvText));

        // Numbers are not searched.
        searchView.setQuery("9846100100", false);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void officeCodeShowsTheOfficesInTwoColumns() {
        pick(R.id.office_code);
        // Expects 79 offices in a two-column grid. Name and code are read at the first and last
        // positions, with the name trimmed before comparing.
        assertEquals(79, list().getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals("Thiruvananthapuram", rowText(0, R.id.officeName).trim());
        assertEquals("01", rowText(0, R.id.officeCode));
        assertEquals("Vellarikundu", rowText(78, R.id.officeName).trim());
        assertEquals("79", rowText(78, R.id.officeCode));

        // Coming back to it from the back stack rebuilds its view with the same 79 offices.
        pick(R.id.nav_fine);
        // Popping the back stack returns to the office screen and rebuilds its view; a count other
        // than 79 would mean rows were lost or added again on the rebuild.
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(getMainLooper()).idle();
        assertEquals(79, list().getAdapter().getItemCount());
    }

    @Test
    public void shareSendsTheAppLinkAndRateOpensTheMarket() {
        pick(R.id.nav_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.keralamotorvehicle"));

        pick(R.id.nav_send);
        assertEquals("market://details?id=com.example.keralamotorvehicle", shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves. The second rating attempt therefore takes the toast path, whose text
        // begins with a space.
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(R.id.nav_send);
        assertEquals(" Unable to find Play Store app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsNeedsAHandlerAndPrivacyOpensItsPage() {
        // action_logout opens the developer's app list. With nothing registered to handle that
        // page, it toasts ERROR: and starts nothing.
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertEquals("ERROR:", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent developer = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(developer, new ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertEquals(developer.getData(), shadowOf(activity).getNextStartedActivity().getData());

        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        assertEquals("http://privacy.example/kerala-motor-app/privacy_policy.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void everyThirdSwitchOnlineShowsTheInterstitialAndResetsTheCount() {
        int[] opened = {0};
        // The interstitial reports onAdOpened directly from show(), so counting the calls shows
        // whether a switch displayed it.
        activity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }
        });
        pick(R.id.nav_fine);
        // One switch after start leaves ffd at 2 with no ad. The next switch shows the ad once,
        // sets ffd back to 0 and still loads the Emergency screen.
        assertEquals(2, ffd());
        assertEquals(0, opened[0]);
        pick(R.id.temp);
        assertEquals(1, opened[0]);
        assertEquals(0, ffd());
        assertTrue(shown() instanceof MainFragment);
    }

    @Test
    public void offlineSwitchShowsNoNetAndATapOnceOnlineLoadsTheScreen() {
        // A null active network counts as offline: picking an item shows the noNet view and hides
        // the frame, without replacing the start screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        pick(R.id.road_signal);
        View noNet = activity.findViewById(R.id.noNet);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.frame).getVisibility());
        noNet.performClick();
        shadowOf(getMainLooper()).idle();
        // A tap while still offline leaves Vehicle Details in the frame; once online, the same tap
        // loads the item picked earlier, Road Signs.
        assertTrue(shown() instanceof HomeFragment);

        shadowOf(cm).setActiveNetworkInfo(online);
        noNet.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof RoadSignal);
        assertEquals(View.GONE, noNet.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame).getVisibility());
    }

    @Test
    public void pickingOnlineAfterOfflineSwitchesShowsTheScreenAndTheOverdueInterstitial() {
        shadowOf(cm).setActiveNetworkInfo(null);
        pick(R.id.nav_fine);
        pick(R.id.road_signal);
        // Two offline switches still raise ffd, here to 3, so the count keeps rising while
        // offline.
        assertEquals(3, ffd());
        shadowOf(cm).setActiveNetworkInfo(online);
        pick(R.id.office_code);
        assertTrue(shown() instanceof OfficeCodeFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.noNet).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame).getVisibility());
        assertEquals(0, ffd());
    }

    @Test
    public void backAsksToExitAndOkResetsTheCountAndCloses() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit App", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Cancelling the exit dialog keeps the activity open and leaves ffd at 1, while confirming
        // below sets it to 0 as the activity finishes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, ffd());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ffd());
        assertTrue(activity.isFinishing());
    }
}
