package com.selderia.mobile.jobs

import api.UserApi
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.testing.ASignedInStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import validation.BusinessNameState

/**
 * Job A9: the business-info onboarding checks the business name with the stand-in, then saves the
 * name, the owner's full name, industry, size and role (view model from the app's Hilt graph).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ABusinessInfoTest {
    private val start = ASignedInStart()
    @get:Rule val rules = start.rules

    @Test
    fun submitsTheBusinessInfo() {
        val model = start.viewModel<BusinessInfoViewModel>()
        model.setFullName("Ada Lovelace")
        model.validateFullName()
        model.setBusinessName("Lovelace Engines")
        awaitMain { model.businessNameValidation.value == BusinessNameState.VALID }
        model.submitBusinessInfo()

        awaitMain { runBlocking { start.app.api<UserApi>().getCurrentUser() }.results!!.onboardingQuestionsAnswered == true }
        val profile = runBlocking { start.app.api<UserApi>().getCurrentUser() }.results!!
        assertEquals("Lovelace Engines", profile.business_name)
        assertEquals("Ada", profile.user.firstName)
    }
}
