/*
 * Maps a seek bar straight onto the music stream volume through the settings activity's
 * AudioManager. Only progress changes act; touch start and stop do nothing.
 */
package app.projector;

import android.media.AudioManager;
import android.widget.SeekBar;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_SettingActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final HVP3_SettingActivity activity;
    public VolumeSeekListener(HVP3_SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used unchanged as the volume index, so the bar's range has to match the
        // stream's index range. Flag 0 shows no volume UI.
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
