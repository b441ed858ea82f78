package com.selderia.mobile.twiliovoice;

/**
 * Declares no members.
 */
public interface MarkerInterface {
}
