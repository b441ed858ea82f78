package com.selderia.mobile.presentation.ui.screens

import S2.A_2
import S2.z_2

fun A_2.MainGraphRoute() {
    // The route string must match the one the auth graph is registered under.
    a(z_2.u, "auth_graph_route")
}
