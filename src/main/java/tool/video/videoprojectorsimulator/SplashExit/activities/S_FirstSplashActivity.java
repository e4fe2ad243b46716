/*
 * Runs the first splash screen: it goes fullscreen, asks for storage permissions and the
 * write-settings grant, sets up a three-column app grid, and posts a SplashDelayRunnable after 200
 * ms. While resumed, it preloads interstitials and keeps an S_NetworkChangeReceiver registered,
 * which fills the grid and the banner. The create button builds an ordered queue of ad platforms
 * from saved preferences and stores a listener in AdManager2.closeListener, so the second splash
 * opens after the ad, or at once when ads are off. A RESULT_OK from the second splash finishes
 * this screen, and back presses are ignored.
 */
package tool.video.videoprojectorsimulator.SplashExit.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import ui.explore.FirstSplashAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import helper.AppInstallUtils;

import splash.SplashDelayRunnable;

import tool.video.videoprojectorsimulator.R;
import tool.video.videoprojectorsimulator.SplashExit.Receiver.S_NetworkChangeReceiver;

public class S_FirstSplashActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView appList;
    public ImageView noDataView;
    public FirstSplashAdapter adapter;
    public S_NetworkChangeReceiver networkReceiver;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws; the fullscreen
        // flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.s_activity_first_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissionsList = new ArrayList<String>();
                List<String> permissionsNeeded = new ArrayList<String>();

                // addMissingPermission puts each ungranted permission into permissionsList; only
                // that list is sent, with request code 111, which onRequestPermissionsResult
                // handles.
                if (!addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                    permissionsNeeded.add("Read Storage");
                if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissionsNeeded.add("Write Storage");

                if (permissionsList.size() > 0) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the system write-settings grant, the user is sent to that settings page for
            // this package while this screen keeps loading underneath.
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }

        noDataView = findViewById(R.id.iv_nodata);
        appList = findViewById(R.id.rvApplist);
        appList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,3, GridLayoutManager.VERTICAL,false);
        appList.setLayoutManager(layoutManager);
        // The handler is bound to the main thread here, so the runnable runs there 200 ms after
        // the grid is set up.
        new Handler().postDelayed(new SplashDelayRunnable(this),200);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_moreapps:

                // The account link opens only with a network and a non-empty link; any failure,
                // such as no app to view the URI, shows the same toast.
                if (AppInstallUtils.isNetworkAvailable(this)) {
                    try
                    {
                        if(AdManager.getInstance(this).accountLink != null && !AdManager.getInstance(this).accountLink.equals("")) {
                            Uri uri = Uri.parse(AdManager.getInstance(this).accountLink);
                            Intent browse = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(browse);
                        }
                        else {
                            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e)
                    {
                        Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_create:
                AdManager2 interstitial = AdManager2.getInstance(this);
                ActionCallback listener = new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Request code 1020 lets onActivityResult finish this screen when the
                        // second splash returns RESULT_OK.
                        startActivityForResult(new Intent(S_FirstSplashActivity.this, S_SecondSplashActivity.class), 1020);
                    }
                };
                // closeListener is static and shared, so the listener is stored where the ad code
                // can reach it after the ad; each direct call below clears it after use so it runs
                // once.
                AdManager2.closeListener = listener;
                // Ads disabled: continue straight away
                if (AdManager.adShowStatus == 0) {
                    ActionCallback callback = AdManager2.closeListener;
                    if (callback != null) {
                        callback.onAction();
                        AdManager2.closeListener = null;
                    }
                    break;
                }
                // Build the order of ad platforms to try from the saved interstitial settings
                int showType = AdManager.prefs.getInt("app_howShowAdInterstitial", 0);
                String sequence = AdManager.prefs.getString("app_adPlatformSequenceInterstitial", "");
                String alternate = AdManager.prefs.getString("app_alernateAdShowInterstitial", "");
                interstitial.adQueue = new ArrayList<>();
                // Type 0 tries the platforms in the saved comma-separated order; for example,
                // "A,B" gives the queue [A, B].
                if (showType == 0 && !sequence.isEmpty()) {
                    String[] platforms = sequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        interstitial.adQueue.add(platforms[i]);
                    }
                } else if (showType == 1 && !alternate.isEmpty()) {
                    String[] alternates = alternate.split(",");
                    // Type 1 rotates the first platform: the shared counter goes up on each press,
                    // and counter % count picks the entry, matched only for positions 0 to 10.
                    AdManager.interstitialAlternateIndex++;
                    for (int i = 0; i <= 10; i++) {
                        if (AdManager.interstitialAlternateIndex % alternates.length == i) {
                            interstitial.adQueue.add(alternates[i]);
                        }
                    }
                    // The rest of the sequence follows, skipping the rotated pick; for example,
                    // alternates "A,B" with the counter going from 0 to 1 picks B, and sequence
                    // "A,B,C" then gives [B, A, C].
                    String[] platforms = sequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        if (interstitial.adQueue.size() != 0 && !interstitial.adQueue.get(0).equals(platforms[i])) {
                            interstitial.adQueue.add(platforms[i]);
                        }
                    }
                } else {
                    // Any other type, or an empty list for the chosen type, skips ads and opens
                    // the second splash at once; the queue stays empty, so no ad is shown below.
                    ActionCallback callback = AdManager2.closeListener;
                    if (callback != null) {
                        callback.onAction();
                        AdManager2.closeListener = null;
                    }
                }
                if (interstitial.adQueue.size() != 0) {
                    // Only the head of the queue is passed in; the whole queue stays on the
                    // AdManager2 instance.
                    interstitial.showAd(R.mipmap.ic_launcher, interstitial.adQueue.get(0), this);
                }
                break;

            case R.id.iv_share:
                Bitmap banner = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
                // Every share writes to this same file in the external cache, overwriting the
                // previous image.
                File imageFile = new File(getExternalCacheDir() + "/" + "image.png");

                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                    banner.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                } catch (Exception e) {
                    // A write failure skips the share.
                    e.printStackTrace();
                    // This break leaves the switch, so no share sheet opens without the file.
                    break;
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 a FileProvider content URI is used; the authority packageName +
                    // ".provider" must match a provider declared for the app, or getUriForFile
                    // throws.
                    shareUri =FileProvider.getUriForFile(S_FirstSplashActivity.this,getPackageName() + ".provider",imageFile);
                } else {
                    shareUri = Uri.fromFile(imageFile);
                }

                share.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(Intent.createChooser(share, "Share Image using"));

                break;

            case R.id.iv_rate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * URI of the most recently shared image, set on each share.
     */
    public Uri shareUri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The second splash sets RESULT_OK on itself before finishing once its exit flow
        // completes, so returning from it with code 1020 closes this screen too; code 1023 is
        // treated the same way.
        if((requestCode == 1020 && resultCode == RESULT_OK) || (requestCode == 1023 && resultCode == RESULT_OK)){
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            // Both permissions start as granted, so one left out of the request because it was
            // already held still counts as granted; an empty result array, as after a cancelled
            // request, also leaves both granted.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initial
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            } else {
                // If either permission is denied, a toast is shown and this screen finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(getApplication(), "My App cannot run without Storage Permissions.\n" +
                            "Relaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Adds the permission to the list whenever it is missing on API 23+, and returns false only
     * when it is missing and no rationale should be shown; it returns true when granted, below API
     * 23, or when a rationale is due.
     */
    public final boolean addMissingPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager2 adManager2 = AdManager2.getInstance(this);
        // The default interstitial id for this screen is index 4; load type 2 replaces it with an
        // id looked up by network, ad type "I" and screen "First".
        String placementId = AdManager.admobInterstitialIds[4];
        String facebookPlacementId = "";
        if (AdManager.admobLoadAdIdsType == 2) {
            placementId = adManager2.resolveAdId("Admob", "I", "First");
        }

        if(AdManager.facebookLoadAdIdsType == 2){
            facebookPlacementId =adManager2.resolveAdId("Facebookaudiencenetwork", "I", "First");
        }

        if (AdManager.adShowStatus != 0) {
            if (AdManager.admobShowStatus == 1) {
                // A load starts only when ads and this network are on and the id is non-empty and
                // differs from the one already loaded, so repeated resumes don't reload the same
                // placement.
                if(!placementId.isEmpty() && !adManager2.admobPlacementId.equals(placementId)){
                    adManager2.loadAdmobInterstitial(this, placementId);
                }
            }
            if( AdManager.facebookShowStatus == 1) {
                if(!facebookPlacementId.isEmpty() && !adManager2.facebookPlacementId.equals(facebookPlacementId)){
                    adManager2.loadFacebookInterstitial(this, facebookPlacementId);
                }
            }
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver is made on every resume, and the field keeps it so onPause unregisters
        // that same instance.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    /**
     * Back does nothing here; the screen closes through onActivityResult or a permission denial.
     */
    @Override
    public void onBackPressed() {

    }
}
