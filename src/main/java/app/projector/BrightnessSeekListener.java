/*
 * Drives screen brightness from a seek bar. Each progress change stores a floored value in
 * HVP3_SettingActivity's static brightness field. Releasing the thumb writes that value to system
 * settings when allowed and always applies it to the activity's window.
 */
package app.projector;

import android.content.Intent;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_SettingActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final HVP3_SettingActivity activity;
    public BrightnessSeekListener(HVP3_SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // keep a minimum brightness so the screen never goes fully dark
        if (progress <= 20) {
            // For example, progress 5 stores 20 and progress 21 stores 21, so the stored value is
            // at least 20.
            HVP3_SettingActivity.brightness = 20;
        } else {
            HVP3_SettingActivity.brightness = progress;
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!Settings.System.canWrite(activity)) {
            // Without write-settings permission, this opens the system screen for granting it
            // instead of writing. The window brightness below is still applied.
            activity.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS"));
        } else {
            Settings.System.putInt(activity.resolver, "screen_brightness", HVP3_SettingActivity.brightness);
        }
        Window win = activity.window;
        WindowManager.LayoutParams params = win.getAttributes();
        // Window brightness is a 0–1 fraction, so this uses float division: 20 becomes about 0.078
        // and 255 becomes 1.0.
        params.screenBrightness = HVP3_SettingActivity.brightness / 255.0f;
        win.setAttributes(params);
    }
}
