/*
 * Emits the stored phone-bought flag into the given collector. When the flag is false or unset, it
 * first reloads the channels and emits the re-read flag. In every case it then mirrors the
 * preference flow.
 */
package com.selderia.mobile.domain.usecases
import com.selderia.mobile.data.local.preferences.isPhoneBoughtFlow

import android.util.Log
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

class IsPhoneBoughtCheck(
    private val useCase: IsPhoneBoughtUseCase,
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean?>) {
        // An unset flag counts as false, so it also triggers the reload.
        val isBought = useCase.userPreferences.isPhoneBoughtFlow().first() ?: false
        Log.d("myLog", "GetPhoneChannelUseCase invoke $isBought")
        if (!isBought){
            // Reload the channels, then emit the stored flag again
            val response = useCase.channelsRepository.getAllChannels()
            // A failed reload emits nothing here, and the emitAll below still runs.
            if (response is Result.Success) {
                collector.emit(useCase.userPreferences.isPhoneBoughtFlow().first() ?: false)
            }
        }
        collector.emitAll(useCase.userPreferences.isPhoneBoughtFlow())
    }

}
