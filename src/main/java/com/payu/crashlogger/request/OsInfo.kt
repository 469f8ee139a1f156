/*
 * Holds Android build, kernel and version strings and adds a fixed name to toString and hashCode.
 */
package com.payu.crashlogger.request

data class OsInfo(
        val build: String,
        val kernelVersion: String,
        val version: String
) {
    /**
     * It is declared in the body, so the generated equals ignores it, and as a constant it adds
     * the same term to every hash.
     */
    private val name = "Android"

    override fun hashCode(): Int {
        var result = build.hashCode()
        result = 31 * result + kernelVersion.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String =
        "Os(build=$build, kernel_version=$kernelVersion, name=$name, version=$version)"
}
