/*
 * One constant per business-info picker, compared with shared state to pick the open menu.
 */
package com.selderia.mobile.presentation.ui.screens.auth

/**
 * Which picker of the business-info form is open (the exposed dropdown list); null when none is.
 */
enum class InteractionFieldHelper {
    INDUSTRY,
    ORGANIZATION_SIZE,
    ROLE,
}
