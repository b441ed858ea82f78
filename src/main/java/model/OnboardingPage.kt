package model

/**
 * One page of the AI-teammate onboarding pager: its picture, texts and the button's action.
 */
data class OnboardingPage(
    val icon: Int,
    val action: () -> Unit,
    val buttonText: String,
    val title: String,
    val description: String,
)
