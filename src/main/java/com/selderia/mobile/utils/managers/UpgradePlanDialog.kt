/*
 * Carries whether to show the upgrade dialog and its message.
 */
package com.selderia.mobile.utils.managers

data class UpgradePlanDialog(
  val showDialog: Boolean,
  val message: String,
)
