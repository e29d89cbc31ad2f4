package transport.scheduling;

import backend.BackendRegistry;
import backend.TransportBackend;

import callback.ScheduleCallback;

import event.Event;
import event.EventContext;
import event.TransportRuntime;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import store.EventStore;

import sync.SynchronizationGuard;

import work.WorkScheduler;

/**
 * Schedules events off the caller's thread: it looks up the backend, decorates the event, then
 * stores and queues it.
 */
public class BackendEventDispatcher implements EventScheduler {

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
  public void schedule(EventContext context, Event event, ScheduleCallback callback) {
    // Returns at once; lookup, persistence and the callback all run on the executor.
    executor.execute(() -> scheduleEvent(context, callback, event));
  }

  private void scheduleEvent(EventContext context, ScheduleCallback callback, Event event) {
    try {
      TransportBackend backend = backendRegistry.get(context.getBackendName());
      // An unknown backend name is passed to the callback as IllegalArgumentException, not thrown
      // to the caller.
      if (backend == null) {
        String errorMessage =
            String.format("Transport backend '%s' is not registered", context.getBackendName());
        LOG.warning(errorMessage);
        callback.onSchedule(new IllegalArgumentException(errorMessage));
      } else {
        // The decorated form is the one that gets stored, not the event passed in.
        Event finalEvent = backend.decorate(event);
        backgroundExecutor.runCriticalSection(() -> persistEvent(context, finalEvent));
        callback.onSchedule(null);
      }
    } catch (Exception ex) {
      LOG.warning("Error scheduling event " + ex.getMessage());
      callback.onSchedule(ex);
    }
  }

  /**
   * Stores first, then schedules the processor, both inside one critical section, so the processor
   * is never queued for an event that was not stored. The null return only satisfies
   * runCriticalSection.
   */
  private Object persistEvent(EventContext context, Event event) {
    eventStore.persist(context, event);
    eventProcessor.schedule(context, 1);
    return null;
  }
}
