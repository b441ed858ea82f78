/*
 * Profile payload combining account, user and business_name; planType and
 * onboardingQuestionsAnswered are nullable for replies lacking them.
 */
package api

import app.model2.Account
import app.model2.User
import com.google.gson.annotations.SerializedName

data class MyProfileResponse(
    val account: Account,
    val user: User,
    val business_name: String,
    @SerializedName("plan_type") val planType: String?,
    @SerializedName("onboarding_questions_answered")
    val onboardingQuestionsAnswered: Boolean?,
)
