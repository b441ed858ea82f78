/*
 * When a MediaPlayer finishes preparing, calls PhoneChannelSettingsViewModel.startPreparedPlayback
 * with the view model and the player stored at construction, not the player the callback receives.
 */
package com.selderia.mobile.presentation.viewmodels.settings;

import android.media.MediaPlayer;

public final class PhoneChannelPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PhoneChannelSettingsViewModel viewModel;
    public final MediaPlayer player;

    public PhoneChannelPreparedListener(PhoneChannelSettingsViewModel viewModel, MediaPlayer player) {
        this.viewModel = viewModel;
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        PhoneChannelSettingsViewModel.startPreparedPlayback(viewModel, this.player);
    }
}
