/*
 * Runs the app's main screen: a toolbar, a navigation drawer whose items swap fragments into the
 * frame container, and an interstitial ad shown on some of those swaps. Every fragment change goes
 * through switchFragment, which keeps the count field in step with the "ffd" key of the
 * "PREFERENCE_NAME" preferences, so the ad cadence carries over between launches. onCreate reads
 * the saved count, switchFragment raises and resets it, and confirming exit writes it back to 0.
 * When there is no network, a no-network layout takes the frame's place and tapping it retries the
 * pending fragment. The drawer and options menu also launch share, store and privacy intents.
 */
package com.veldania.keralamotorvehicle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Toolbar titles; the nav_emergency item shows Mock, while the temp item shows Emergency over
     * MainFragment.
     */
    private static final String Mock = "Mock Test";
    private static final String Signs="Road Signs";
    private static final String Details = "Vehicle Details";
    private static final String Emergency = "Emergency";
    private static final String Fine = "Vehicle Fine";
    private static final String Office="Office Code";
    private Toolbar toolbar;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * Used only to read the saved count at startup; every write opens a fresh editor on the same
     * "PREFERENCE_NAME" file.
     */
    SharedPreferences sharedPreference;
    LinearLayout llNoNet;
    FrameLayout frameL;
    /**
     * In-memory copy of the "ffd" value; switchFragment saves it after every change, so memory and
     * storage stay equal.
     */
    int count;
    /**
     * Loaded in onCreate and reloaded after each close, so switchFragment can show it whenever
     * isLoaded reports true.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializes the ads SDK with the app id before the interstitial and any banner make
        // requests.
        MobileAds.initialize(this, getString( R.string.app_id));
        toolbar = findViewById(R.id.toolbar);
        llNoNet = findViewById(R.id.noNet);
        frameL =  findViewById(R.id.frame);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(Details);
        }
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        sharedPreference = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE);
        // Read before the first switchFragment call, so the startup switch continues from the
        // saved value instead of from 0.
        count = sharedPreference.getInt("ffd", 0);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Loading is asynchronous, so the startup switch may find the ad not yet loaded; in that
        // case no ad is shown, but count is still reset if it reached 3.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        switchFragment(new HomeFragment(),"home");
        // Only onAdClosed acts: it requests a new ad so one can be ready for the next third
        // switch; the other callbacks are empty.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Runs after setSupportActionBar, because the drawer toggle below is bound to that
        // toolbar.
        setUpNavigationView();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    private void setUpNavigationView() {

        // Matches the checked drawer item to the HomeFragment that onCreate already shows.
        navigationView.setCheckedItem(R.id.nav_detail);
        // Each fragment item closes the drawer and goes through switchFragment, so it counts
        // toward the ad; share and rate leave count alone. Returning true lets NavigationView mark
        // the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(item -> {

            drawer.closeDrawer(GravityCompat.START);
            switch (item.getItemId()) {
                case R.id.nav_detail:
                    switchFragment(new HomeFragment(), "home");
                    toolbar.setTitle(Details);
                    break;
                case R.id.nav_emergency:
                    toolbar.setTitle(Mock);
                    switchFragment(new MockTest(), "number");

                    break;
                case R.id.nav_fine:
                    switchFragment(new FineFragment(), "fine");
                    toolbar.setTitle(Fine);
                    break;
                case R.id.nav_share:
                    share();
                    break;
                case R.id.nav_send:
                    Rate();
                    break;
                case R.id.temp:
                    toolbar.setTitle(Emergency);
                    switchFragment(new MainFragment(), "emergency");
                    break;
                case R.id.road_signal:
                    toolbar.setTitle(Signs);
                    switchFragment(new RoadSignal(), "signal");
                 break;
                case R.id.office_code:
                    toolbar.setTitle(Office);
                    switchFragment(new OfficeCodeFragment(), "office");
                    break;
                // Any unmatched item id falls back to the home screen, as on startup.
                default:
                    toolbar.setTitle(Details);
                    switchFragment(new HomeFragment(), "home");
                    break;
            }
            return true;
        });
        // Both overrides only call super, so the toggle keeps its stock open and close handling.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
            }
        };
        drawer.setDrawerListener(actionBarDrawerToggle);
        // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Returns false when there is no active network, or when the active one exists but is not
     * connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * super is never called, so back never pops the fragments that switchFragment adds to the back
     * stack; it always shows this exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogTheme);
        // Not cancelable, so a back press or outside tap cannot close it; only ok or Cancel can.
        builder.setCancelable(false);
        builder.setTitle("Exit App");
        builder.setMessage("Are you sure you want to Exit this App?");
        builder.setPositiveButton("ok", (dialog, which) -> {
            // Saves a count of 0 so the next launch starts a fresh three-switch cycle, then
            // finishAffinity closes this activity and those below it in its task.
            SharedPreferences.Editor editor = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).edit();
            editor.putInt("ffd", 0);
            editor.apply();

            finishAffinity();

        });
        // Cancel only closes the dialog; count and the current screen stay unchanged.
        builder.setNegativeButton("Cancel ", (dialog, which) -> {


        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the store's developer page only if some activity can handle the intent; otherwise
        // it shows a short error toast instead of throwing.
        if (id == R.id.action_logout) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
            Intent developer = new Intent(Intent.ACTION_VIEW, uri);
            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(developer, 0);
            boolean isIntentSafe = activities.size() > 0;
            if (isIntentSafe) {
                startActivity(developer);
            }else{
                Toast.makeText(getApplicationContext(),
                        "ERROR:",
                        Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // Starts the browser intent without a resolve check and then falls through to super
        // instead of returning true.
        if (id == R.id.action_privacy) {
            Uri uri = Uri.parse("http://privacy.example/kerala-motor-app/privacy_policy.html");
            Intent intent_privacy = new Intent(Intent.ACTION_VIEW);
            intent_privacy.setData(uri);
            startActivity(intent_privacy);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Every call counts as a switch: the counter is incremented and saved to "ffd" before the
     * network check, so offline attempts count too. The check count >= 3 is made only when
     * online. Example: from a saved 0, the startup home switch makes 1, two drawer picks make 2
     * and 3, and the third shows the ad and resets to 0.
     */
    private void switchFragment(Fragment fragment,String name) {


        // Also saves the fragment's name under "namedde"; this runs before the network check, so
        // it holds even for offline attempts.
        SharedPreferences.Editor editor1 = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).edit();
        count++;
        editor1.putInt("ffd", count);
        editor1.putString("namedde",name);
        editor1.apply();
        if (isNetworkAvailable()) {
            llNoNet.setVisibility(View.GONE);
            frameL.setVisibility(View.VISIBLE);
            // Every third fragment switch shows the interstitial ad, then the counter restarts;
            // a count that passed 3 while offline shows it on the next online switch.
            if (count >= 3) {
                // If the ad is not loaded yet, the fragment is still shown and count is still
                // reset below, so the next ad chance comes three switches later.
                if (mInterstitialAd.isLoaded()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragment);
                    transaction.addToBackStack(null);
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.commit();
                    // Shown after commit, so the new fragment is already in place beneath the ad
                    // when it closes.
                    mInterstitialAd.show();
                }
                else {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragment);
                    transaction.addToBackStack(null);
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.commit();
                }
                // Reset for both the ad and no-ad branches, so count never stays at 3 or above
                // after an online switch.
                SharedPreferences.Editor editor = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).edit();
                count = 0;
                editor.putInt("ffd", count);
                editor.apply();


            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.addToBackStack(null);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.commit();
            }
        } else {
            // INVISIBLE rather than GONE keeps the frame's space in the layout while the
            // no-network view covers it.
            llNoNet.setVisibility(View.VISIBLE);
            frameL.setVisibility(View.INVISIBLE);
            // Each offline call replaces this listener, so a tap loads only the most recent
            // fragment asked for. A tap while still offline does nothing. This path skips the ad
            // check and leaves count as it is.
            llNoNet.setOnClickListener(v -> {
                if (isNetworkAvailable()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragment);
                    transaction.addToBackStack(null);
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.commit();
                    llNoNet.setVisibility(View.GONE);
                    frameL.setVisibility(View.VISIBLE);
                }

            });
        }

    }
    /**
     * Builds a plain-text share with a subject and a store link, and starts it directly without a
     * chooser.
     */
    private void share() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK starts the receiving app in its own task rather than in this activity's task.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Kerala Motor Vehicle App");
        String app_url = "\nLet me recommend you this application\n\n";
        app_url += "https://play.google.com/store/apps/details?id=com.example.keralamotorvehicle";
        sendIntent.putExtra(Intent.EXTRA_TEXT, app_url);
        startActivity(sendIntent);
    }
    /**
     * Uses the market scheme, which needs a store app to handle it; without one, startActivity
     * throws and the toast is shown instead of a crash.
     */
    private void Rate() {
        Uri uri = Uri.parse("market://details?id=com.example.keralamotorvehicle");
        Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myApp);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Unable to find Play Store app", Toast.LENGTH_LONG).show();

        }
    }

}
