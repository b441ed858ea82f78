package util

/** The URI helpers under the package name the composer imports (same object as com.selderia.mobile.utils.UriUtils). */
typealias UriUtils = com.selderia.mobile.utils.UriUtils
