/*
 * Empty type that BaseHiltActivity casts its generated component to; it declares no methods.
 */
package com.selderia.mobile.presentation.ui.activities;

public interface ActivityComponent {
}
