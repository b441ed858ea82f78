package com.selderia.mobile.util

/** The error-body helpers under the package name part of the callers import. */
typealias StringResources = com.selderia.mobile.utils.StringResources
