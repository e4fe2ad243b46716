/*
 * Shows a three-column grid of other apps from the exit list. The grid and its noInternetView
 * empty state are filled by an S_NetworkChangeReceiver that is registered in onResume and
 * unregistered in onPause. As a result, the list is refreshed on connectivity broadcasts while the
 * screen is visible.
 */
package tool.video.videoprojectorsimulator.SplashExit.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import ui.explore.ExploreAppAdapter;

import tool.video.videoprojectorsimulator.R;
import tool.video.videoprojectorsimulator.SplashExit.Receiver.S_NetworkChangeReceiver;

public class S_MoreAppActivity extends AppCompatActivity {

    public ExploreAppAdapter adapter ;
    public RecyclerView appList;
    public ImageView noInternetView;
    public S_NetworkChangeReceiver networkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_more_app);
        noInternetView = findViewById(R.id.no_internet);
        appList = findViewById(R.id.rvApplist);
        appList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,3, GridLayoutManager.VERTICAL,false);
        appList.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each resume creates a new receiver; onPause has to unregister this same field before the
        // next resume replaces it.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        // Back, including the on-screen back button, closes this screen.
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    /**
     * The class does not implement View.OnClickListener, so this is not that interface's method;
     * iv_back goes through onBackPressed so it behaves like the system back.
     */
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }
}
