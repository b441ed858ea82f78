/*
 * Empty marker type implemented by ApplicationBase and cast to in BaseHiltApplication.
 */
package com.selderia.mobile.core;

public interface ApplicationComponent {}
