/*
 * Declares an empty class passed as the first argument to provider functions.
 */
package com.selderia.mobile.di.modules

class AppModuleStability
