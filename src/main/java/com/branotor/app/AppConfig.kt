package com.branotor.app

/**
 * Central configuration.
 */
object AppConfig {

    /** Domain of the web app (no trailing slash). */
    const val BASE_URL: String = "https://tutor-portal.example"

    /** Start page for the login entry point. */
    const val INITIAL_PATH: String = "/login"

    /** Full start URL. */
    val FULL_START_URL: String
        get() = BASE_URL + INITIAL_PATH

    /** Interval for confirming exit (milliseconds). */
    const val EXIT_INTERVAL_MS: Long = 2000L

    /** Enable swipe-to-refresh. */
    const val ENABLE_SWIPE_REFRESH: Boolean = true

    /** Version of the app configuration. */
    const val APP_VERSION: Int = 1
}
