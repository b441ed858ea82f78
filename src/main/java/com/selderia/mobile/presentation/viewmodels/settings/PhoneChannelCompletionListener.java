/*
 * Relays MediaPlayer playback completion to PhoneChannelSettingsViewModel.onPlaybackCompleted for
 * the view model captured at construction; the player that finished is not passed on.
 */
package com.selderia.mobile.presentation.viewmodels.settings;

import android.media.MediaPlayer;

public final class PhoneChannelCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PhoneChannelSettingsViewModel viewModel;

    public PhoneChannelCompletionListener(PhoneChannelSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        PhoneChannelSettingsViewModel.onPlaybackCompleted(viewModel);
    }
}
