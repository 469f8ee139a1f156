package com.payu.crashlogger.request

import java.util.UUID

/**
 * A unique identifier backed by a [UUID].
 */
internal class InstallationId {

    /**
     * Underlying type used to store and display the identifier.
     */
    private val uuid: UUID

    /**
     * Creates an identifier with an explicit underlying UUID, or a random one if none is given.
     */
    constructor(uuid: UUID?) {
        // A null argument yields a fresh random UUID, so two instances built from null are almost
        // never equal.
        this.uuid = uuid ?: UUID.randomUUID()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Equality requires the exact same class, so a subclass instance never equals an
        // InstallationId.
        if (obj == null || this::class != obj::class) {
            return false
        }
        val other = obj as InstallationId
        return uuid.compareTo(other.uuid) == 0
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        // Use UUID but output is the UUID data without dashes as separators
        return uuid.toString().replace("-", "")
    }

    companion object {
        /**
         * Creates the nil identifier (all zeros).
         */
        init {
            InstallationId(UUID(0x0, 0x0))
        }
    }
}
