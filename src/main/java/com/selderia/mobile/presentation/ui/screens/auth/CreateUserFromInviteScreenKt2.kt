/*
 * Draws a full-screen entry page with a logo, a tagline and two buttons, each of which pushes a
 * route onto the given NavController. The page keeps no state of its own. The two button handlers
 * are plain lambdas built once per composition. Layout is a gradient box wrapping one centered
 * column, and weighted spacers decide how the vertical space is shared out.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

@Composable
fun CreateUserFromInviteScreen(navController: NavController) {
    // The two colour stops of the background gradient, in order from start to end.
    val gradientColors = listOf(Color(0xFFD2BBE4), Color(0xFFE0CFE6))

    // Navigates without pop options, so the current screen stays on the back stack beneath the new
    // destination.
    val navigateToSignIn = {
        navController.navigate(NavigationRoutes.LoginRoute.route)
    }

    // Also navigates to the login route, the same target as the sign-in lambda.
    val navigateToWelcome = {
        navController.navigate(NavigationRoutes.LoginRoute.route)
    }

    // The system bars padding is applied before the background, so the gradient is drawn only
    // inside the area left free by the status and navigation bars.
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = gradientColors,
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // This spacer and the one after the tagline both have weight 1, so they split the free
            // height equally. The logo and tagline sit centred in the space above the buttons, and
            // the buttons are pushed toward the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The shadow comes before the circular background so it falls outside the circle. The
            // 24dp padding around the 100dp image gives a circle about 148dp across.
            Box(
                modifier = Modifier
                    .shadow(elevation = 5.dp, shape = CircleShape)
                    .background(color = MaterialTheme.colors.surface, shape = CircleShape)
                    .padding(24.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_launcher_background),
                    contentDescription = "Acme Logo",
                    modifier = Modifier.size(100.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Meet your AI Teammate",
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h5
            )
            Spacer(modifier = Modifier.weight(1f))

            // The lambda is passed directly as onClick. The horizontal padding comes after
            // fillMaxWidth, so the button is inset 16dp on each side within the column's own 16dp
            // padding.
            Button(
                onClick = navigateToSignIn,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                contentPadding = PaddingValues(12.dp)
            ) {
                Text(text = "Sign in")
            }

            Spacer(modifier = Modifier.height(24.dp))

            // An outlined style: a 1dp border and a light background, with the primary colour used
            // for the text.
            Button(
                onClick = {
                    navigateToWelcome()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = MaterialTheme.shapes.medium,
                border = BorderStroke(1.dp, Color(0xFF7F56D9)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFDACFF2),
                    contentColor = MaterialTheme.colors.primary
                ),
                contentPadding = PaddingValues(12.dp)
            ) {
                Text(text = "Sign up")
            }
        }
    }
}
