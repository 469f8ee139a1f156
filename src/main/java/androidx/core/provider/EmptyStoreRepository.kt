package androidx.core.provider

/**
 * The module's store repository instance that some view models hold; they call nothing on it yet.
 */
class EmptyStoreRepository
