package com.selderia.mobile.twiliovoice;

/**
 * Injection entry point of the transfer sheet, implemented by the fragment component. The sheet
 * has no injected members of its own (its view model comes from the activity), so injecting it
 * does nothing.
 */
public interface MarkerInterface {
    default void injectFragment(TransferCallSheetFragment fragment) {
    }
}
