/*
 * Shared single player that alerts the user according to the ringer mode read at start: mode 2
 * loops a ringtone, mode 1 vibrates, and any other mode does nothing. The mode is saved so that
 * stopRinging undoes the same action. Context, uri and mode are static, so a getInstance call
 * after the first only swaps the uri used by the next start.
 */
package com.selderia.mobile.twiliovoice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import io.sentry.Sentry;

import android.os.VibrationEffect;

public final class RingtonePlayer {
    private static RingtonePlayer instance = null;
    private static Context mContext = null;
    private static MediaPlayer mediaPlayer = null;
    /**
     * Holds the ringer mode read by the last startRinging. stopRinging uses it instead of the
     * current mode, so a mode change during ringing still stops the output that was started.
     */
    private static int mode = 0;
    private static int ringingSoundId = 0;
    private static Uri ringtoneUri = null;
    private static SoundPool soundPool = null;
    /**
     * With repeat index 0 this loops a 500 ms pause and a 500 ms vibration until cancel is called.
     */
    private static final long[] VIBRATE_PATTERN = {500, 500};
    private float actualVolume = 0.0f;
    private AudioManager audioManager;
    private boolean loaded = false;
    private float maxVolume = 0.0f;
    private boolean ringing = false;
    private int ringingStreamId = 0;
    private Ringtone ringtoneSound = null;
    private float volume = 0.0f;

    /**
     * Only the first call stores the context and builds the player.
     */
    public static RingtonePlayer getInstance(Context context, Uri uri) {
        if (instance == null) {
            RingtonePlayer player = new RingtonePlayer();
            player.ringing = false;
            player.loaded = false;
            mContext = context;
            player.audioManager = (AudioManager) context.getSystemService("audio");
            player.actualVolume = (float) player.audioManager.getStreamVolume(3);
            player.maxVolume = (float) player.audioManager.getStreamMaxVolume(3);
            // This is the current level of stream 3 as a fraction of its maximum, so 6 of 15 gives
            // 0.4.
            player.volume = player.actualVolume / player.maxVolume;
            try {
                ringtoneUri = uri;
                player.loaded = true;
            } catch (Exception e) {
                Sentry.captureException(e);
            }
            instance = player;
        } else {
            ringtoneUri = uri;
        }
        return instance;
    }

    public static void release() {
        // Drops only the singleton reference. A ring in progress is not stopped, and the next
        // getInstance builds a fresh player.
        instance = null;
    }

    public final void startRinging() {
        // Calling start again while ringing does nothing, so the sound does not restart.
        if (this.loaded && !this.ringing) {
            int ringerMode = this.audioManager.getRingerMode();
            mode = ringerMode;
            if (ringerMode != 1) {
                if (ringerMode == 2) {
                    Ringtone ringtone = RingtoneManager.getRingtone(mContext, ringtoneUri);
                    this.ringtoneSound = ringtone;
                    // Looping needs API 28; on older versions the ringtone plays once.
                    if (Build.VERSION.SDK_INT >= 28) {
                        ringtone.setLooping(true);
                    }
                    this.ringtoneSound.play();
                }
            } else if (mContext != null) {
                Vibrator vibrator = (Vibrator) mContext.getSystemService("vibrator");
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0));
                } else {
                    vibrator.vibrate(VIBRATE_PATTERN, 0);
                }
            }
        }
        // ringing is set after the branch in every case, so stopRinging still runs its checks when
        // nothing played.
        this.ringing = true;
    }

    public final void stopRinging() {
        if (this.ringing) {
            int i = mode;
            if (i != 1) {
                if (i == 2 && this.ringtoneSound != null) {
                    this.ringtoneSound.stop();
                }
            } else if (mContext != null) {
                ((Vibrator) mContext.getSystemService("vibrator")).cancel();
            }
            this.ringing = false;
        }
    }
}
