package com.selderia.mobile.domain.usecases

import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.repositories.ChannelsRepository

/**
 * Holds dependencies read by IsPhoneBoughtCheck; it has no behaviour of its own.
 */
class IsPhoneBoughtUseCase(
    internal val channelsRepository: ChannelsRepository,
    internal val userPreferences: UserPreferences
) {
    /** Whether the user has a phone number (the channels are reloaded first when not yet known). */
    operator fun invoke(): kotlinx.coroutines.flow.Flow<Boolean?> =
        kotlinx.coroutines.flow.flow { IsPhoneBoughtCheck(this@IsPhoneBoughtUseCase)(this) }
}
