/*
 * Routes callbacks and builds empty containers, with one `kind` number set at construction
 * choosing the branch in both interfaces. In `onResult`, kinds 0 to 2 act on session and presenter
 * state, and every other kind only checks the type of the result. In `construct`, kinds 11 to 18
 * each return their own collection or map, and every other kind returns a sorted concurrent map.
 * The static `fail` helpers are throw points for callers: each one builds a message from its
 * arguments and never returns normally.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class DispatchAdapter implements ResultCallback, ObjectConstructor {

	/**
	 * Fixed for the life of the instance; onResult and construct read the same value, so an
	 * instance made for one interface takes the default branch if used through the other.
	 */
	public final int kind;

	public DispatchAdapter(int kind) {
		this.kind = kind;
	}

	@Override
	public void onResult(Object result) {
		switch (kind) {
			case 0: {
				EventHolder holder = (EventHolder) result;
				TestSessionHolder session = holder.session;
				// Results whose holder is no longer the session's active holder are dropped, so a
				// late event cannot run the presenter's pending task after the session has moved
				// on.
				if (holder == session.activeHolder) {
					PresenterHolder presenterHolder = session.presenterHolder;
					if (presenterHolder != null && session.notifyEnabled) {
						PendingTask callback = ((PresenterImpl) presenterHolder.presenter).pendingTask;
						if (callback != null) {
							callback.run();
						}
					}
				}
				break;
			}
			case 1: {
				EventHolder holder = (EventHolder) result;
				TestSessionHolder session = holder.session;
				// Both conditions must hold: the holder must still be active and the session must
				// be waiting, otherwise eventReceived stays as it was.
				if (holder == session.activeHolder && session.awaitingEvent) {
					session.eventReceived = true;
				}
				break;
			}
			case 2: {
				PresenterHolder holder = ((ChangeEvent) result).source.presenterHolder;
				if (holder != null) {
					PresenterBase presenter = (PresenterImpl) holder.presenter;
					ResultState asyncTaskState;
					// The state is read under the presenter's lock and that lock is released
					// before the state's own lock is taken, so the two locks are never held at
					// once.
					synchronized (presenter.lock) {
						asyncTaskState = presenter.resultState;
					}
					if (asyncTaskState != null) {
						Object stateLock = asyncTaskState.lock;
						synchronized (stateLock) {
							asyncTaskState.target.getClass();
						}
					}
				}
				break;
			}
			case 24: {
				((StoreModuleAdapter) result).getClass();
				return;
			}
			case 25: {
				((StoreModuleAdapter) result).getClass();
				return;
			}
			case 26: {
				((StoreModuleAdapter) result).getClass();
				return;
			}
			case 27: {
				((StoreModuleAdapter) result).getClass();
				return;
			}
			case 28: {
				((StoreModuleAdapter) result).getClass();
				return;
			}
			// Also reached by kinds 3 to 23 and any other unlisted value; the cast throws
			// ClassCastException for a result of another type and getClass throws
			// NullPointerException for a null result.
			default: {
				StoreModuleAdapter adapter = (StoreModuleAdapter) result;
				adapter.getClass();
				return;
			}
		}
	}

	@Override
	public Object construct() {
		// gson's default collection and map constructors, in gson's order; the code does not tell
		// which kind built which.
		switch (kind) {
			case 11:
				return new ArrayList<>();
			case 12:
				return new LinkedHashSet<>();
			case 13:
				return new TreeSet<>();
			case 14:
				return new ArrayDeque<>();
			case 15:
				return new LinkedTreeMap<>();
			case 16:
				return new LinkedHashMap<>();
			case 17:
				return new TreeMap<>();
			case 18:
				return new ConcurrentHashMap<>();
			// Any kind outside 11 to 18, including the onResult kinds 0 to 2, ends here.
			default:
				return new ConcurrentSkipListMap<>();
		}
	}

	public static void failEmpty() {
		throw new IllegalArgumentException();
	}

	public static void failWithChars(int suffixChar, Object first, Object second, Object third, String action) {
		// The int is cast to a char before concatenation, so 41 appends ')' rather than the digits
		// "41".
		throw new IllegalArgumentException(action + first + second + third + (char) suffixChar);
	}

	public static void failDecoding(int pos, String action) throws IOException {
		throw new IOException(action + pos);
	}

	public static void failAssertion(Object obj) {
		throw new AssertionError(obj);
	}

	public static void failJson(Object obj, String msg) {
		// toString is called directly, so a null obj throws NullPointerException before the
		// JsonIOException is created.
		throw new JsonIOException(msg + obj.toString());
	}

	public static void failWithArgs(Object first, String msg, Object second, Object third) {
		throw new IllegalArgumentException(msg + first + second + third);
	}

	public static void failState(String msg) {
		throw new IllegalStateException(msg);
	}

	public static void failWithTwoArgs(String msg, Object first, Object second) {
		throw new IllegalArgumentException(msg + first + second);
	}

	public static void failRuntime(String msg, Object obj, Throwable cause) {
		throw new RuntimeException(msg + obj, cause);
	}

	public static void failAppended(StringBuilder builder, Object obj) {
		// The caller's builder is changed in place before the throw, so it still holds the
		// appended text afterwards.
		builder.append(obj);
		String message = builder.toString();
		throw new IllegalArgumentException(message);
	}

	public static void failNull(String message) {
		throw new NullPointerException(message);
	}
}
