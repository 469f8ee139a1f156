/*
 * Holds an app's build, identifier and version, which toString prints with snake_case keys.
 */
package com.payu.crashlogger.request

data class App(
        val appBuild: String,
        val appIdentifier: String,
        val appVersion: String
) {
    override fun toString(): String =
        "App(app_build=$appBuild, app_identifier=$appIdentifier, app_version=$appVersion)"
}
