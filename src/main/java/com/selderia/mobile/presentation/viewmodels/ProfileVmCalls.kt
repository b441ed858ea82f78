package com.selderia.mobile.presentation.viewmodels

import api.MyProfileResponse
import repositories.ServiceRepository

/** The user repository the profile loader (setInitialInput) reads. */
internal val ProfileViewModel.userRepository: ServiceRepository get() = IUserRepository

/** The business name of the profile response (JSON business_name). */
internal val MyProfileResponse.businessName: String get() = business_name
