package androidx.core.provider

/**
 * The module's store repository instance that some view models hold (the module's own code,
 * under the name the shrinker gave it); they call nothing on it yet.
 */
class EmptyStoreRepository
