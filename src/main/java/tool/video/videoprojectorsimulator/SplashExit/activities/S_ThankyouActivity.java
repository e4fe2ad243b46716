/*
 * Exit screen: it runs fullscreen, places an ad from AdManager in native_container, and handles
 * clicks by dispatching on the clicked view's id. The no button returns to S_FirstSplashActivity,
 * and yes closes the task's activities with finishAffinity. The more, rate and privacy buttons
 * open the more-apps list or account link, the store page, or S_WebActivity. Back presses are
 * ignored here.
 */
package tool.video.videoprojectorsimulator.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import helper.AppInstallUtils;

import app.ads.AdManager;

import tool.video.videoprojectorsimulator.R;

public class S_ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);

        // The ad uses the fourth entry of admobNativeIds; the other arguments are passed as they
        // stand.
        AdManager.getInstance(S_ThankyouActivity.this).showBannerAd(findViewById(R.id.native_container),
                "e9e9e9","3",AdManager.admobNativeIds[3],"");

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ty_no:
                // A new S_FirstSplashActivity replaces this screen, which finishes so back can't
                // return to it.
                startActivity(new Intent(S_ThankyouActivity.this, S_FirstSplashActivity.class));
                finish();
                break;

            case R.id.ty_yes:
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
                break;

            case R.id.iv_more:

                // The in-app list takes precedence; only when it is empty does the account link
                // open in an external viewer.
                if (AdManager.getInstance(S_ThankyouActivity.this).getMoreAppsExit().size() > 0) {

                    startActivity(new Intent(S_ThankyouActivity.this, S_MoreAppActivity.class));

                } else {

                    if (AppInstallUtils.isNetworkAvailable(S_ThankyouActivity.this)) {
                        try {
                            // A missing or empty link, or any exception from starting the viewer,
                            // shows the same connection toast even when the network is up.
                            if (AdManager.getInstance(S_ThankyouActivity.this).accountLink != null
                                    && !AdManager.getInstance(S_ThankyouActivity.this).accountLink.equals("")) {

                                Uri uri = Uri.parse(AdManager.getInstance(S_ThankyouActivity.this).accountLink);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } else {
                                Toast.makeText(S_ThankyouActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(S_ThankyouActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(S_ThankyouActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                    }

                }

                break;

            case R.id.iv_rate:

                // The market: scheme is handled by an installed store app; when none is installed,
                // startActivity throws ActivityNotFoundException and a toast explains it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(S_ThankyouActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_privacy:
                // Both a network and a non-null privacyPolicyLink are required, since
                // S_WebActivity loads that link.
                if (AppInstallUtils.isNetworkAvailable(S_ThankyouActivity.this) && AdManager.getInstance(S_ThankyouActivity.this).privacyPolicyLink != null) {
                    startActivity(new Intent(S_ThankyouActivity.this, S_WebActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
