/*
 * Declares an empty class with no members or behavior.
 */
package com.selderia.mobile.di.modules

class PreferencesModuleStability
