/*
 * Schedules transport events off the caller's thread. schedule hands the work to the executor,
 * which looks up the backend named by the context and lets it decorate the event. Then, inside the
 * SynchronizationGuard's critical section, it persists the event and asks the WorkScheduler to
 * process that context. The outcome goes to the TransportScheduleCallback, where null means
 * success.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.scheduling.Scheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class BackendEventDispatcher implements Scheduler {

  private static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;
  private final BackendRegistry backendRegistry;
  private final WorkScheduler eventProcessor;
  private final EventStore eventStore;
  private final SynchronizationGuard backgroundExecutor;

  public BackendEventDispatcher(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler eventProcessor,
      EventStore eventStore,
      SynchronizationGuard backgroundExecutor) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.eventProcessor = eventProcessor;
    this.eventStore = eventStore;
    this.backgroundExecutor = backgroundExecutor;
  }

  @Override
  public void schedule(TransportContext context, EventInternal event, TransportScheduleCallback callback) {
    // Returns at once; the lookup, persistence and callback all run on the executor's thread.
    executor.execute(() -> scheduleEvent(context, callback, event));
  }

  private void scheduleEvent(TransportContext context, TransportScheduleCallback callback, EventInternal event) {
    try {
      TransportBackend backend = backendRegistry.get(context.getBackendName());
      // A backend name that is not registered is reported to the callback as an
      // IllegalArgumentException, and nothing is stored.
      if (backend == null) {
        String errorMessage =
            String.format("Transport backend '%s' is not registered", context.getBackendName());
        LOG.warning(errorMessage);
        callback.onSchedule(new IllegalArgumentException(errorMessage));
      } else {
        EventInternal finalEvent = backend.decorate(event);
        // Storing the event and scheduling work run together under the guard, so success is
        // reported only after both have returned.
        backgroundExecutor.runCriticalSection(() -> persistEvent(context, finalEvent));
        callback.onSchedule(null);
      }
    } catch (Exception ex) {
      // Any exception from lookup, decoration, persistence or scheduling is logged and passed to
      // the callback instead of propagating.
      LOG.warning("Error scheduling event " + ex.getMessage());
      callback.onSchedule(ex);
    }
  }

  /**
   * Returns null only because runCriticalSection takes a section that produces a value.
   */
  private Object persistEvent(TransportContext context, EventInternal event) {
    eventStore.persist(context, event);
    // The 1 is the attempt number for this first scheduling of the context.
    eventProcessor.schedule(context, 1);
    return null;
  }
}
