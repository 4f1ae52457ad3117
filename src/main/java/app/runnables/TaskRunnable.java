/*
 * Packs many unrelated callbacks into one Runnable: the int kind picks a branch in run(), and
 * payload and target carry the two objects that branch casts and works on. Kind 9 fills a TaskImpl
 * from a Callable, and kinds 3, 4 and 8 run a continuation and forward its outcome. Kinds 5 to 7
 * and 15 to 17 hand a finished task to a registered listener under a lock. Other kinds deliver
 * download-service connect events, drain an extraction task queue, or set up and queue work on a
 * MeasurementEngine, so a kind paired with objects of the wrong types fails with
 * ClassCastException when run.
 */
package app.runnables;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import clock.DefaultClock;
import com.freshchat.consumer.sdk.k.an_2;
import com.google.common.base.Preconditions;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import devices.DeviceScanCallback;
import devices.DeviceScanner;
import devices.FoundDevice;
import dispatch.Dispatcher;
import downloader.DownloadComponent;
import downloader.DownloadConnectListener;
import downloader.DownloadItem;
import downloader.DownloadTask;
import downloader.Downloaders;
import downloader.LauncherHolder;
import downloader.ServiceConnectListener;
import downloader.ServiceProxies;
import downloader.TaskLists;
import events.EventDispatcher;
import extraction.ExtractChunkTask;
import extraction.ExtractionException;
import extraction.ExtractionTask;
import extraction.ExtractorLoop;
import extraction.IntentForwarder;
import extraction.MergeSliceTask;
import extraction.MetadataUpdater;
import extraction.PackManager;
import extraction.PatchSliceTask;
import extraction.SessionRegistry;
import extraction.SliceMerger;
import extraction.StatusReporter;
import extraction.UpdateMetadataTask;
import extraction.VerifyPackTask;
import extraction.VerifySliceTask;
import media.motionphoto.MotionPhotoUtils;
import messages.MessageDispatcher;
import messages.SnapshotReceiver;
import operations.IndexedOperation;
import pending.PendingReply;
import pending.PendingRequest;
import pipeline.Processor;
import pipeline.WorkItem;
import c0.a0_2;
import tasks.OnCompleteListener;
import tasks.CompletionDispatcher;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import providers.LazyValue;
import providers.ValueSource;
import registry.ListenerRegistry;
import signals.Emitter;
import signals.Signal;
import sinks.QueueSink;
import sinks.Sink;
import text.SqlStatementVisitor;
import state.StateItem;
import app.image.asset.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.CanceledCallback;
import tasks.CompletionSource;
import tasks.ContinuationRunner;
import tasks.ExecutionFailure;
import tasks.ExecutorHolder;
import tasks.ResultContinuation;
import tasks.Task;
import tasks.TaskCallback;
import tasks.TaskCompleteListener;
import tasks.TaskFailureListener;
import tasks.TaskImpl;
import tasks.TaskSuccessListener;

// Runs one of several small jobs, selected by kind, on the given payload and target.
public final class TaskRunnable implements Runnable {
	/**
	 * Selects the branch in run(); values 0 to 28 each have a case, and any other value falls to
	 * the default, which treats target as a Processor and payload as its WorkItem.
	 */
	public final int kind;
	public final Object payload;
	public final Object target;

	public TaskRunnable(int kind, Object payload, Object target) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}

	/**
	 * Fills the same three fields as the first constructor, only with target before payload in the
	 * argument list, so callers must keep that order for the branch's casts to match.
	 */
	public TaskRunnable(Object target, Object payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Fixes kind 0, which appends r to the service's pending tasks and flushes them when run.
	 */
	public TaskRunnable(MeasurementEngine service, Runnable r) {
		kind = 0;
		payload = service;
		target = r;
	}

	/**
	 * Kind 15: reads the listener and calls it while holding the dispatcher's lock, so the null
	 * test and the call happen as one step for any code synchronizing on that lock; the listener
	 * gets the a0_2 task itself.
	 */
	private final void deliverResult() {
		synchronized (((CompletionDispatcher) target).lock) {
			final Object listener = ((CompletionDispatcher) target).listener;
			if (listener != null) {
				((OnCompleteListener) listener).onComplete((a0_2) payload);
			}
		}
	}

	/**
	 * Kind 16: reads the task's stored exception field e under the task's own lock b, nested
	 * inside the dispatcher's lock, then passes it to the OnFailureListener.
	 */
	private final void deliverFailure() {
		synchronized (((CompletionDispatcher) target).lock) {
			final Object listener = ((CompletionDispatcher) target).listener;
			if (listener != null) {
				Exception exception;
				final OnFailureListener callback = (OnFailureListener) listener;
				final a0_2 task = (a0_2) payload;
				synchronized (task.b) {
					exception = (Exception) task.e;
				}
				callback.onFailure(exception);
			}
		}
	}

	/**
	 * Kind 17: gives an OnSuccessListener the value returned by the task's b(), again only when a
	 * listener is set.
	 */
	private final void deliverSuccess() {
		synchronized (((CompletionDispatcher) target).lock) {
			final Object listener = ((CompletionDispatcher) target).listener;
			if (listener != null) {
				((OnSuccessListener) listener).onSuccess(((a0_2) payload).b());
			}
		}
	}

	/**
	 * Kind 20: fans a download-service connect-status event out to every listener registered under
	 * event.service.connect.changed. Mode 1 resubmits each listener's pending tasks; otherwise a
	 * status of 3 moves active tasks back to pending and rebinds the service, and any other status
	 * only warns when active tasks remain.
	 */
	private void handleConnectChanged() {
		final EventDispatcher dispatcher = (EventDispatcher) target;
		final SqlStatementVisitor event = (SqlStatementVisitor) payload;
		// A null event is rejected before any lookup; the getClass() call throws
		// NullPointerException first if the dispatcher itself is null.
		if (event == null) {
			dispatcher.getClass();
			throw new IllegalArgumentException("event must not be null!");
		}
		// The first lookup takes no lock; only on a miss is the map read again under the lock, and
		// a second miss means no listener is registered, so the event is dropped.
		LinkedList listeners = (LinkedList) ((HashMap) dispatcher.listeners).get("event.service.connect.changed");
		if (listeners == null) {
			// The interned event id doubles as the lock for its listener list.
			final String lock = "event.service.connect.changed".intern();
			synchronized (lock) {
				listeners = (LinkedList) ((HashMap) dispatcher.listeners).get("event.service.connect.changed");
				if (listeners == null) {
					return;
				}
			}
		}
		// Iterates over an array snapshot, so changes to the list during delivery do not disturb
		// this loop; null slots are skipped.
		for (Object o : listeners.toArray()) {
			if (o != null) {
				final DownloadConnectListener listener = (DownloadConnectListener) o;
				// Stores the new mode on the listener before branching on it; mode 1 takes the
				// resubmit path below.
				if ((listener.connectStatus = event.mode) == 1) {
					final ServiceConnectListener connectListener = (ServiceConnectListener) listener;
					final LauncherHolder holder = Downloaders.launcherHolder;
					// Creates the shared launcher lazily with double-checked locking on
					// LauncherHolder.lock; the second null test stops two threads that both saw
					// null from creating two instances.
					if (holder.instance == null) {
						synchronized (LauncherHolder.lock) {
							if (holder.instance == null) {
								holder.instance = new DownloadComponent(4);
							}
						}
					}
					final DownloadComponent launcher = holder.instance;
					// Copies pendingTasks and clears the original while holding its lock, so each
					// pending task is handled by exactly one pass.
					synchronized (connectListener.pendingTasks) {
						final List list = (List) connectListener.pendingTasks.clone();
						connectListener.pendingTasks.clear();
						final ArrayList list2 = new ArrayList<>(((SparseArray) launcher.entries).size());
						for (DownloadItem item : (List<DownloadItem>) list) {
							final int handlerKey = ((DownloadTask) item).handlerKey;
							// A task whose handlerKey has an entry in launcher.entries is prepared
							// and registered as active; one without is skipped. For example, keys
							// 2, 2 and 5 with only 2 present give two prepared tasks, one skipped
							// task and list2 = [2].
							if (((SparseArray) launcher.entries).get(handlerKey) != null) {
								final DownloadTask task = (DownloadTask) item;
								new DownloadComponent(task);
								task.prepare();
								TaskLists.active.register(task);
								// The int key is autoboxed, so contains compares Integer values
								// and each key is recorded once.
								if (!list2.contains(handlerKey)) {
									list2.add(Integer.valueOf(handlerKey));
								}
								continue;
							}
							((DownloadTask) item).skip();
						}
						// Wakes each affected Handler once with message 3, only after every task
						// in the copy has been handled.
						for (Integer value : (ArrayList<Integer>) list2) {
							((Handler) ((SparseArray) launcher.entries).get(value.intValue())).sendEmptyMessage(3);
						}
					}
				} else {
					final ServiceConnectListener connectListener = (ServiceConnectListener) listener;
					if (connectListener.connectStatus == 3) {
						final LauncherHolder holder = Downloaders.launcherHolder;
						if (holder.instance == null) {
							synchronized (LauncherHolder.lock) {
								if (holder.instance == null) {
									holder.instance = new DownloadComponent(4);
								}
							}
						}
						final DownloadComponent launcher = holder.instance;
						final DownloadComponent activeTasks = TaskLists.active;
						// Acts only when active tasks exist; with none there is nothing to move
						// back or restart.
						if (((ArrayList) activeTasks.entries).size() > 0) {
							synchronized (connectListener.pendingTasks) {
								// Copies the active tasks into pendingTasks, then resets each
								// pending task's status to 0 and clears running on any task no
								// longer in the active list.
								activeTasks.collectInto(connectListener.pendingTasks);
								for (DownloadItem item : (ArrayList<DownloadItem>) connectListener.pendingTasks) {
									final DownloadTask task = (DownloadTask) item;
									task.state.status = 0;
									final ArrayList active = (ArrayList) TaskLists.active.entries;
									if (active.isEmpty() || !active.contains(task)) {
										task.running = false;
									}
								}
								// Sends message 2 to every launcher Handler, walking by position
								// with keyAt because SparseArray keys need not be contiguous.
								for (int j = 0; j < ((SparseArray) launcher.entries).size(); ++j) {
									final SparseArray handlers = (SparseArray) launcher.entries;
									((Handler) handlers.get(handlers.keyAt(j))).sendEmptyMessage(2);
								}
							}
							// Rebinds the download service only when it is not connected; an
							// IllegalStateException from binding just logs a warning and the tasks
							// stay in pendingTasks.
							try {
								Downloaders.launcherHolder.getClass();
								final DownloadComponent proxy = ServiceProxies.proxy;
								if (!proxy.isConnected()) {
									proxy.bind(com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext());
								}
							} catch (IllegalStateException e) {
								MotionPhotoUtils.warn(connectListener,
										"restart service failed, you may need to restart downloading manually when the app comes back to foreground");
							}
						}
					} else {
						// Any other status moves nothing; it only warns, with the count, when
						// active tasks are still listed.
						final DownloadComponent activeTasks = TaskLists.active;
						if (((ArrayList) activeTasks.entries).size() > 0) {
							MotionPhotoUtils.warn(connectListener,
									"file download service has be unbound but the size of active tasks are not empty %d ",
									((ArrayList) activeTasks.entries).size());
						}
					}
				}
			}
		}
	}

	/**
	 * Every case below returns or throws, so no branch falls through into the next.
	 */
	@Override
	public final void run() {
		final int kind = this.kind;
		boolean b = false;
		switch (kind) {
			case 28: {
				((PendingRequest) this.payload).getClass();
				((PendingReply) this.target).getClass();
				throw null;
			}

			// Kind 27: forwards the signal to the emitter's sink, which must be a QueueSink.
			case 27: {
				final Sink sink = ((Emitter) this.target).sink;
				final Signal signal = (Signal) this.payload;
				((QueueSink) sink).accept(signal);
				return;
			}

			// Kinds 26, 25, 24 and 23 turn a value captured elsewhere into an error raised on
			// whichever thread runs this runnable; 26 and 24 put the unexpected Message.what code
			// in the text.
			case 26: {
				throw new AssertionError("Unhandled stats message." + ((Message) this.payload).what);
			}

			case 25: {
				throw new RuntimeException((Exception) this.payload);
			}

			case 24: {
				throw new AssertionError("Unknown handler message received: "
						+ ((Message) this.payload).what);
			}

			// Keeps the RuntimeException in target as the cause so its stack trace survives, with
			// payload's key() naming the transformation.
			case 23: {
				throw new RuntimeException(
						"Transformation " + ((an_2) this.payload).key() + " crashed with exception.",
						(RuntimeException) this.target);
			}

			// Kind 22: reports the found device only when the scanner has a callback; with none
			// the result is dropped.
			case 22: {
				final DeviceScanner scanner = (DeviceScanner) this.target;
				final FoundDevice device = (FoundDevice) this.payload;
				final DeviceScanCallback callback = scanner.callback;
				if (callback != null) {
					callback.kubiDeviceFound(scanner, device);
					return;
				}
				return;
			}

			// Kind 21: the snapshot's id is removed from pendingIds only after receive returns, so
			// if receive throws the id stays pending.
			case 21: {
				final MessageDispatcher dispatcher = (MessageDispatcher) this.target;
				final SnapshotReceiver receiver = (SnapshotReceiver) dispatcher.owner.receiver;
				final MessageSnapshot snapshot = (MessageSnapshot) this.payload;
				receiver.receive(snapshot);
				dispatcher.pendingIds.remove(Integer.valueOf(snapshot.getId()));
				return;
			}

			case 20: {
				handleConnectChanged();
				return;
			}

			// Kind 19: calls the payload Callable for a Task and attaches a DeferredAction of kind
			// 7 wrapping this runnable as its completion listener on the default executor; if
			// call() throws, the exception goes straight to the target CompletionSource and no
			// listener is attached.
			case 19: {
				try {
					final Task task = (Task) ((Callable) this.payload).call();
					final DeferredAction action = new DeferredAction(this, 7);
					final TaskImpl taskImpl = (TaskImpl) task;
					taskImpl.getClass();
					taskImpl.addCompleteListener(ExecutorHolder.defaultExecutor, action);
					return;
				} catch (Exception ex7) {
					((CompletionSource) this.target).setException(ex7);
					return;
				}
			}

			case 18: {
				Dispatcher.dispatch((Dispatcher) this.target, (StateItem) this.payload);
				return;
			}

			case 17: {
				deliverSuccess();
				return;
			}

			case 16: {
				deliverFailure();
				return;
			}

			case 15: {
				deliverResult();
				return;
			}

			case 14: {
				// Kinds 14 and 13 write the task's value, stamp and name, in that argument order,
				// to the helper's storage.
				final MetadataUpdater updater = (MetadataUpdater) this.payload;
				final UpdateMetadataTask task = (UpdateMetadataTask) this.target;
				updater.getClass();
				final String name = task.name;
				final long stamp = task.stamp;
				updater.storage.write(task.value, stamp, name);
				return;
			}

			case 13: {
				final SliceMerger merger = (SliceMerger) this.payload;
				final MergeSliceTask task = (MergeSliceTask) this.target;
				merger.getClass();
				final String name = task.name;
				final long stamp = task.stamp;
				merger.storage.write(task.value, stamp, name);
				return;
			}

			case 12: {
				final IntentForwarder forwarder = (IntentForwarder) this.payload;
				final Intent intent = (Intent) this.target;
				forwarder.receiver.handle(intent);
				return;
			}

			case 11: {
				final ListenerRegistry registry = (PackManager) this.payload;
				synchronized (registry) {
					final Iterator iterator = new HashSet<>(registry.listeners).iterator();
					if (iterator.hasNext()) {
						MapUtils.castEntry(iterator.next());
						throw null;
					}
				}
				return;
			}

			// Kind 10: first runs operation 14 on the session registry with the bundle; only a
			// true result starts the extractor loop.
			case 10: {
				final PackManager manager = (PackManager) this.payload;
				final Bundle bundle = (Bundle) this.target;
				final SessionRegistry sessions = manager.sessions;
				sessions.getClass();
				if ((Boolean) sessions.execute(new IndexedOperation(14, sessions, bundle))) {
					final ExtractorLoop loop = manager.extractorLoop;
					final ValueSource statusSource = loop.statusSource;
					final Object[] array = new Object[0];
					final androidx.emoji2.text.t_2 logger = ExtractorLoop.logger;
					logger.b("Run extractor loop", array);
					final AtomicBoolean looping = loop.looping;
					// compareAndSet lets only one thread run the loop at a time; a caller that
					// finds looping already true logs and returns instead of draining the queue
					// alongside it.
					if (looping.compareAndSet(false, true)) {
						// Drains tasks until next() yields null. A failure fetching a task reports
						// and handles its session when sessionId is 0 or more, then ends the loop
						// because task becomes null; a failure while processing one task reports
						// that task's session and the loop goes on to the next.
						while (true) {
							ExtractionTask task;
							try {
								task = loop.taskQueue.next();
							} catch (ExtractionException failure) {
								logger.c("Error while getting next extraction task: %s", failure.getMessage());
								final int sessionId = failure.sessionId;
								if (sessionId >= 0) {
									((StatusReporter) ((LazyValue) statusSource).get()).reportFailure(sessionId);
									loop.handleFailure(sessionId, failure);
								}
								task = null;
							}
							if (task == null) {
								break;
							}
							// Dispatches by concrete type to the matching processor; an unknown
							// type is logged and skipped rather than stopping the loop.
							try {
								if (task instanceof ExtractChunkTask) {
									loop.chunkExtractor.process((ExtractChunkTask) task);
									continue;
								}
								if (task instanceof VerifySliceTask) {
									loop.sliceVerifier.process((VerifySliceTask) task);
									continue;
								}
								if (task instanceof PatchSliceTask) {
									loop.slicePatcher.process((PatchSliceTask) task);
									continue;
								}
								if (task instanceof MergeSliceTask) {
									loop.sliceMerger.process((MergeSliceTask) task);
									continue;
								}
								if (task instanceof VerifyPackTask) {
									loop.packVerifier.process((VerifyPackTask) task);
									continue;
								}
								if (task instanceof UpdateMetadataTask) {
									loop.metadataUpdater.process((UpdateMetadataTask) task);
									continue;
								}
								logger.c("Unknown task type: %s", task.getClass().getName());
							} catch (Exception thrown) {
								logger.c("Error during extraction task: %s", thrown.getMessage());
								((StatusReporter) ((LazyValue) statusSource).get()).reportFailure(task.sessionId);
								loop.handleFailure(task.sessionId, thrown);
							}
						}
						// Clears the flag once the queue is drained, so a later call can start the
						// loop again.
						looping.set(false);
						return;
					}
					logger.f("runLoop already looping; return");
				}
				return;
			}

			// Kind 9: completes the payload TaskImpl on every path; an Exception is stored as is,
			// and any other Throwable, such as an Error, is wrapped in RuntimeException because
			// setException takes an Exception.
			case 9: {
				try {
					((TaskImpl) this.payload).setResult(((Callable) this.target).call());
				} catch (Exception ex) {
					((TaskImpl) this.payload).setException(ex);
				} catch (Throwable t) {
					((TaskImpl) this.payload).setException(new RuntimeException(t));
				}
				return;
			}

			// Kind 8: runs a success continuation on the payload task's result h(), then chains
			// the task it returns back to callback. An ExecutionFailure is unwrapped to its cause
			// when that cause is an Exception, a CancellationException goes to onCanceled, and any
			// other Exception goes to onFailure.
			case 8: {
				final TaskCallback callback = (TaskCallback) this.target;
				final TaskImpl next;
				try {
					next = ((ResultContinuation) callback.handle).then(((Task) this.payload).h());
				} catch (ExecutionFailure failure) {
					if (failure.getCause() instanceof Exception) {
						callback.onFailure((Exception) failure.getCause());
						return;
					}
					callback.onFailure(failure);
					return;
				} catch (CancellationException ex2) {
					callback.onCanceled();
					return;
				} catch (Exception ex3) {
					callback.onFailure(ex3);
					return;
				}
				// A null continuation result is reported as a NullPointerException instead of
				// being chained.
				if (next == null) {
					callback.onFailure(new NullPointerException("Continuation returned null"));
					return;
				}
				// Registers callback on next for success and failure through d and c, and for
				// cancellation through a TaskCallback queued directly, all on the direct executor,
				// then calls notifyListeners.
				final androidx.appcompat.app.q0_2 executor = ExecutorHolder.directExecutor;
				next.d(executor, callback);
				next.c(executor, callback);
				final TaskCallback canceledCallback = new TaskCallback(executor, (CanceledCallback) callback);
				next.listenerQueue.enqueue(canceledCallback);
				next.notifyListeners();
				return;
			}

			// Kinds 7, 6 and 5 hand the task's value h(), its exception g() or the task itself to
			// the listener in target, under target's handle lock; a null listener skips delivery.
			case 7: {
				synchronized (((TaskCallback) this.target).handle) {
					final Object listener = ((TaskCallback) this.target).listener;
					if (listener != null) {
						((TaskSuccessListener) listener).onSuccess(((Task) this.payload).h());
					}
				}
				return;
			}

			case 6: {
				synchronized (((TaskCallback) this.target).handle) {
					final Object listener = ((TaskCallback) this.target).listener;
					if (listener != null) {
						final TaskFailureListener failureListener = (TaskFailureListener) listener;
						final Exception exception = ((Task) this.payload).g();
						// Throws NullPointerException if the task reports no exception, so the
						// failure listener never receives null.
						Preconditions.checkNotNull(exception);
						failureListener.onFailure(exception);
					}
				}
				return;
			}

			case 5: {
				synchronized (((TaskCallback) this.target).handle) {
					final Object listener = ((TaskCallback) this.target).listener;
					if (listener != null) {
						((TaskCompleteListener) listener).onComplete((Task) this.payload);
					}
				}
				return;
			}

			// Kind 4: like kind 8, but the continuation receives the whole payload Task and its
			// failures go to runner.resultTask; only a null returned task goes through
			// runner.onFailure.
			case 4: {
				final ContinuationRunner runner = (ContinuationRunner) this.target;
				final Task task;
				try {
					task = (Task) runner.continuation.then((Task) this.payload);
				} catch (ExecutionFailure failure) {
					if (failure.getCause() instanceof Exception) {
						runner.resultTask.setException((Exception) failure.getCause());
						return;
					}
					runner.resultTask.setException(failure);
					return;
				} catch (Exception ex4) {
					runner.resultTask.setException(ex4);
					return;
				}
				if (task == null) {
					runner.onFailure(new NullPointerException("Continuation returned null"));
					return;
				}
				final androidx.appcompat.app.q0_2 executor = ExecutorHolder.directExecutor;
				task.d(executor, runner);
				task.c(executor, runner);
				final TaskImpl taskImpl = (TaskImpl) task;
				final TaskCallback canceledCallback = new TaskCallback(executor, (CanceledCallback) runner);
				taskImpl.listenerQueue.enqueue(canceledCallback);
				taskImpl.notifyListeners();
				return;
			}

			// Kind 3: a canceled source task cancels resultTask without calling the continuation;
			// otherwise the continuation's return value, or its exception unwrapped as in kind 4,
			// completes resultTask directly.
			case 3: {
				if (((TaskImpl) (Task) this.payload).canceled) {
					((ContinuationRunner) this.target).resultTask.setCanceled();
					return;
				}
				final Object result;
				try {
					result = ((ContinuationRunner) this.target).continuation.then((Task) this.payload);
				} catch (ExecutionFailure failure) {
					if (failure.getCause() instanceof Exception) {
						((ContinuationRunner) this.target).resultTask.setException((Exception) failure.getCause());
						return;
					}
					((ContinuationRunner) this.target).resultTask.setException(failure);
					return;
				} catch (Exception ex5) {
					((ContinuationRunner) this.target).resultTask.setException(ex5);
					return;
				}
				((ContinuationRunner) this.target).resultTask.setResult(result);
				return;
			}

			// Kind 2: installs the payload as the component's interceptor after the thread and
			// init checks. Null always clears it, the same instance may be set again, and a
			// different non-null one while another is set fails with "EventInterceptor already
			// set."; for example, current A and new B gives b true and B != A, so checkState
			// throws.
			case 2: {
				final EventComponent component = (EventComponent) this.target;
				MeasurementRuntime.checkComponent(component);
				final EventDispatcher interceptor = (EventDispatcher) this.payload;
				component.checkOnWorkerThread();
				component.checkInitialized();
				if (interceptor != null) {
					final EventDispatcher current = component.eventInterceptor;
					if (current != null) {
						b = true;
					}
					if (interceptor != current) {
						Preconditions.checkState(!b, "EventInterceptor already set.");
					}
				}
				component.eventInterceptor = interceptor;
				return;
			}

			// Kind 1: builds the engine's parts in a fixed order (store, host on settings,
			// preferences, reporter, loader, validator, uploader), initializing each before
			// assigning it, then logs an error without stopping if initializedCount differs from
			// componentCount.
			case 1: {
				final MeasurementEngine engine = (MeasurementEngine) this.payload;
				engine.getScheduler().checkOnWorkerThread();
				engine.monitor = new EngineMonitor(engine);
				StaticPageNavAction t = new StaticPageNavAction(engine);
				t.initialize();
				engine.store = t;
				final EngineSettings settings = engine.getSettings();
				final MeasurementHost host = engine.host;
				Preconditions.checkNotNull(host);
				settings.host = host;
				EnginePreferences z = new EnginePreferences(engine);
				z.initialize();
				engine.preferences = z;
				EngineReporter w = new EngineReporter(engine);
				w.initialize();
				engine.reporter = w;
				EngineLoader y = new EngineLoader(engine, 1);
				y.initialize();
				engine.loader = y;
				EngineValidator v = new EngineValidator(engine);
				v.initialize();
				engine.validator = v;
				engine.uploader = new EngineUploader(engine);
				if (engine.initializedCount != engine.componentCount) {
					engine.getLog().error.log(engine.initializedCount, "Not all upload components initialized", engine.componentCount);
				}
				engine.initialized = true;
				engine.getScheduler().checkOnWorkerThread();
				StaticPageNavAction t2 = engine.store;
				// requireInitialized checks the store before prepare() is called on it.
				MeasurementEngine.requireInitialized(t2);
				t2.prepare();
				// An init time of 0 is taken as unset, so the current time is stored only then and
				// a value already recorded is kept.
				if (engine.preferences.initTime.get() == 0L) {
					final LongPreference initTime = engine.preferences.initTime;
					((DefaultClock) engine.getClock()).getClass();
					initTime.set(System.currentTimeMillis());
				}
				engine.runInitialTasks();
				return;
			}

			// Kind 0: asserts the engine is initialized and on its worker thread, creates the
			// pending list on first use, appends target and flushes the pending work.
			case 0: {
				final MeasurementEngine engine = (MeasurementEngine) this.payload;
				engine.checkInitialized();
				final Runnable runnable = (Runnable) this.target;
				engine.getScheduler().checkOnWorkerThread();
				if (engine.pendingTasks == null) {
					engine.pendingTasks = new ArrayList<>();
				}
				engine.pendingTasks.add(runnable);
				engine.flushPendingTasks();
				return;
			}

			// Any kind without a case hands payload to the target Processor.
			default: {
				((Processor) this.target).process((WorkItem) this.payload);
				return;
			}
		}
	}
}
