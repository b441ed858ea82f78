/*
 * Type aliases that let the auth and onboarding graphs name their content classes; the first two
 * are internal to the module.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

// The destination contents the auth and onboarding graphs name: each is the content class that
// renders that route's screen.
/** auth start (AuthRoute): the new sign-up screen. */
internal typealias AuthContent = AuthScreenContent
/** login_screen: the email/password sign-in screen. */
internal typealias LoginContent = AuthFormScreenContent
/** ai_teammate_onboarding_screen. */
typealias OnboardingContent = AITeamMateOnboardingContent
/**
 * A second public name for the same onboarding content class.
 */
typealias OnboardingScreenContent = AITeamMateOnboardingContent
