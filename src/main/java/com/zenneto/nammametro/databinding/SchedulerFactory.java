/*
 * Dagger-style factory that builds a new DefaultScheduler on every get() call. It takes the
 * executor, backend registry, work scheduler, event store and synchronization guard from five
 * Providers stored at construction. The fields are Object, so a wrong type shows up only as a
 * ClassCastException when get() runs.
 */
package com.zenneto.nammametro.databinding;

public final class SchedulerFactory implements com.google.android.datatransport.runtime.dagger.internal.Factory {
    public final java.lang.Object backendRegistry;
    public final java.lang.Object executor;
    public final java.lang.Object eventStore;
    public final java.lang.Object jobScheduler;
    public final java.lang.Object synchronizer;
    /**
     * The parameter order matches the argument order that get() passes to DefaultScheduler.
     */
    public SchedulerFactory(java.lang.Object executor,
            java.lang.Object backendRegistry,
            java.lang.Object jobScheduler,
            java.lang.Object eventStore,
            java.lang.Object synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }
    @Override
    public final java.lang.Object get() {
        // Each Provider is asked again on every call, so instances are shared or fresh depending
        // on those Providers, not on this factory.
        return new com.google.android.datatransport.runtime.scheduling.DefaultScheduler(((java.util.concurrent.Executor) ((javax.inject.Provider) this.executor).get()), ((com.google.android.datatransport.runtime.backends.BackendRegistry) ((javax.inject.Provider) this.backendRegistry).get()), ((com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler) ((javax.inject.Provider) this.jobScheduler).get()), ((com.google.android.datatransport.runtime.scheduling.persistence.EventStore) ((javax.inject.Provider) this.eventStore).get()), ((com.google.android.datatransport.runtime.synchronization.SynchronizationGuard) ((javax.inject.Provider) this.synchronizer).get()));
    }
}
