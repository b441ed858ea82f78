/*
 * Sends first name, last name and channels together as one profile body to the user API.
 */
package com.selderia.mobile.data.repositories

import api.UpdateProfileBody
import app.model.UserChannel

suspend fun UserRepository.updateUserProfileRequest(
    firstName: String,
    lastName: String,
    channels: List<UserChannel>
) = userApi.createUserProfile(UpdateProfileBody(firstName, lastName, channels))
