/*
 * Dependency-injection factory that builds BackendEventDispatcher instances from five providers.
 * get takes one value from each provider and passes them, in constructor order, to newInstance.
 * newInstance can also be called directly with ready-made dependencies, and create is a static
 * shorthand for the constructor.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class BackendEventDispatcherFactory implements Factory<BackendEventDispatcher> {
  private final Provider<Executor> executorProvider;
  private final Provider<BackendRegistry> registryProvider;
  private final Provider<WorkScheduler> processorProvider;
  private final Provider<EventStore> storeProvider;
  /**
   * Supplies the SynchronizationGuard that the dispatcher runs persistence under.
   */
  private final Provider<SynchronizationGuard> retryerProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public BackendEventDispatcherFactory(
        Provider<Executor> executorProvider,
      Provider<BackendRegistry> registryProvider,
      Provider<WorkScheduler> processorProvider,
      Provider<EventStore> storeProvider,
      Provider<SynchronizationGuard> retryerProvider) {
    this.executorProvider = executorProvider;
    this.registryProvider = registryProvider;
    this.processorProvider = processorProvider;
    this.storeProvider = storeProvider;
    this.retryerProvider = retryerProvider;
  }

  public static BackendEventDispatcherFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> registryProvider,
      Provider<WorkScheduler> processorProvider,
      Provider<EventStore> storeProvider,
      Provider<SynchronizationGuard> retryerProvider) {
    return new BackendEventDispatcherFactory(
        executorProvider, registryProvider, processorProvider, storeProvider, retryerProvider);
  }

  /**
   * Builds a dispatcher directly without using the providers, passing the arguments to the
   * constructor in the same order.
   */
  public static BackendEventDispatcher newInstance(
      Executor executor,
      BackendRegistry registry,
      WorkScheduler processor,
      EventStore store,
      SynchronizationGuard retryer) {
    return new BackendEventDispatcher(executor, registry, processor, store, retryer);
  }

  @Override
  public BackendEventDispatcher get() {
    return newInstance(
        executorProvider.get(),
        registryProvider.get(),
        processorProvider.get(),
        storeProvider.get(),
        retryerProvider.get());
  }
}
