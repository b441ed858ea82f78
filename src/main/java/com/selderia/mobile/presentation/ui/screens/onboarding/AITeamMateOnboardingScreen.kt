/*
 * Shows a five-step onboarding pager in which each page's button performs that step's action and
 * then moves the pager forward. A skip button at the top and the final page both launch the view
 * model's skip call and jump to the main graph with the whole back stack cleared.
 * AITeamMateOnboardingScreen builds the page data, draws a dash indicator driven by pagerState and
 * hosts the pager. OnboardingPageItem renders one OnboardingPage, and nextPage runs the scroll
 * animation in a coroutine scope passed to it. The pager's page count, the size of the pages list
 * and the dash count are separate literals that must stay equal.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.OnboardingPage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AITeamMateOnboardingScreen(
    aiTeammateOnboardingViewModel: AITeammateOnboardingViewModel = hiltViewModel(),
    navController: NavController,
) {
    // The page count is fixed at 5, matching the five entries in pages and repeat(5) below. If
    // pages grew without this changing, the extra entries would never show; if this grew alone,
    // pages[page] would throw.
    val pagerState = rememberPagerState(pageCount = { 5 })
    // This scope is tied to this composable and is needed because animateScrollToPage suspends,
    // while button callbacks are not coroutines.
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current

    // The list is rebuilt on every recomposition because stringResource must be called from
    // composable code. Each action captures scope, pagerState, uriHandler or navController. The
    // first four actions end with nextPage, so after navigating away and coming back the pager
    // shows the following step. The last action does not advance the pager.
    val pages = listOf(
        OnboardingPage(
            icon = R.drawable.completed,
            action = { nextPage(scope, pagerState) },
            buttonText = stringResource(R.string.cont),
            title = stringResource(R.string.complete_the_easy_step_s),
            description = stringResource(R.string.you_ve_got_this_follow_this_step_to_tap_into_your_ai_team),
        ),
        OnboardingPage(
            icon = R.drawable.share_link,
            action = {
                uriHandler.openUri("https://form.jotform.com/000000000000000")
                nextPage(scope, pagerState)
            },
            buttonText = stringResource(R.string.share_the_link),
            title = stringResource(R.string.share_your_unique_link),
            description = stringResource(R.string.share_the_link),
        ),
        OnboardingPage(
            icon = R.drawable.mini_quiz,
            action = {
                navController.navigate(NavigationRoutes.HelpRoute.route())
                nextPage(scope, pagerState)
            },
            buttonText = stringResource(R.string.take_the_quiz),
            title = stringResource(R.string.let_s_understand_what_you_need),
            description = stringResource(R.string.While_the_Ai_get_ready_understand_what_you_need),
        ),
        OnboardingPage(
            icon = R.drawable.get_access_to_ai_replies,
            action = {
                navController.navigate(NavigationRoutes.ChannelsRoute2.route())
                nextPage(scope, pagerState)
            },
            buttonText = stringResource(R.string.connect_social_channels),
            title = stringResource(R.string.connect_your_social_media_s),
            description = stringResource(R.string.get_access_to_ai_replies_for_Your_customers),
        ),
        OnboardingPage(
            icon = R.drawable.completed,
            action = {
                uriHandler.openUri("https://calendly.com/example-team/30-minutes")
                aiTeammateOnboardingViewModel.viewModelScope.launch { aiTeammateOnboardingViewModel.skipAITeammateOnboarding() }
                navController.navigate("main_graph_route") { popUpTo(0) { inclusive = true } }
            },
            buttonText = stringResource(R.string.talk_to_a_marketing_expert),
            title = stringResource(R.string.let_s_schedule),
            description = stringResource(R.string.your_ai_teammate_has_been_set_up_we_want_to_help_you_do_better),
        )
    )

    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(dimensionResource(id = R.dimen.spacing_screen)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This row holds the right-aligned skip button above the indicator.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // The skip call is launched in the view model's scope, and navigation happens at
                // once without waiting for it to finish. popUpTo(0) with inclusive = true removes
                // every back-stack entry, so pressing back cannot return to onboarding.
                TextButton(
                    onClick = {
                        aiTeammateOnboardingViewModel.viewModelScope.launch { aiTeammateOnboardingViewModel.skipAITeammateOnboarding() }
                        navController.navigate("main_graph_route") { popUpTo(0) { inclusive = true } }
                    }
                ) { OnboardingComposables.`lambda-1`(this) }
            }
            // Progress Dashes
            Row(
                modifier = Modifier.padding(bottom = 30.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the dash at currentPage is drawn in the primary colour; the rest are
                // transparent. For example, on the third page currentPage is 2, so only the dash
                // at index 2 is visible.
                repeat(5) { index ->
                    val color = if (pagerState.currentPage == index) MaterialTheme.colors.primary else Color.Transparent // Transparent for inactive
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .width(50.dp)
                            .height(4.dp)
                            .background(
                                color = color,
                                RoundedCornerShape(50)
                            )
                    )
                }
            }

            // Swiping also changes pagerState, so the dashes follow swipes as well as button taps.
            HorizontalPager(
                state = pagerState,
            ) { page ->
                OnboardingPageItem(pages[page])
            }
        }
    }
}

// Desgin for Onboarding pages
@Composable
fun OnboardingPageItem(data: OnboardingPage) {
    // The outer column fills the whole page so that the image below can take the leftover height
    // through weight.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
    ) {
        // Because background comes before padding, the grey tint also covers the 10dp padding
        // band.
        Column(
            modifier = Modifier
                .background(Color.Gray.copy(alpha = 0.1f))
                .padding(10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
        ) {
            Text(
                text = data.title,
                modifier = Modifier.padding(bottom = 10.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = data.description,
                modifier = Modifier.padding(bottom = 20.dp),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )


            // The button runs whatever action the page was built with; navigation or scrolling
            // happens inside that lambda.
            Button(
                onClick = {data.action()},
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp)
                ) {
                Text(
                    text = data.buttonText,
                    fontSize = 16.sp
                )
            }
        }
        // weight(1f) gives the image all the height left after the card, and ContentScale.Fit
        // scales it into that box without cropping.
        Image(
            painter = painterResource(id = data.icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .weight(1f),
            contentScale = ContentScale.Fit
        )
    }
}



// Scrolls the pager to the page after the current one.
@OptIn(ExperimentalFoundationApi::class)
fun nextPage(scope: CoroutineScope, pagerState: PagerState) {
    // The scroll is launched rather than awaited, so the caller returns at once while the
    // animation runs in the given scope.
    scope.launch {
        // The target is currentPage + 1; for example, page 1 scrolls to page 2. No upper bound is
        // checked, so this is only called from pages before the last one.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
