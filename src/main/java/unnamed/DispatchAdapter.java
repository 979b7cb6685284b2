package unnamed;

import com.google.common.io.BaseEncoding;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class DispatchAdapter implements ResultCallback, ObjectConstructor {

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
			default: {
				StoreModuleAdapter adapter = (StoreModuleAdapter) result;
				adapter.getClass();
				return;
			}
		}
	}

	@Override
	public Object construct() {
		switch (kind) {
			case 11:
				return ConstructorConstructor.p();
			case 12:
				return ConstructorConstructor.c();
			case 13:
				return ConstructorConstructor.j();
			case 14:
				return ConstructorConstructor.a();
			case 15:
				return ConstructorConstructor.h();
			case 16:
				return ConstructorConstructor.b();
			case 17:
				return ConstructorConstructor.l();
			case 18:
				return ConstructorConstructor.r();
			default:
				return ConstructorConstructor.t();
		}
	}

	public static void failEmpty() {
		throw new IllegalArgumentException();
	}

	public static void failWithChars(int suffixChar, Object first, Object second, Object third, String action) {
		throw new IllegalArgumentException(action + first + second + third + (char) suffixChar);
	}

	public static void failDecoding(int pos, String action) throws BaseEncoding.DecodingException {
		throw new BaseEncoding.DecodingException(action + pos);
	}

	public static void failAssertion(Object obj) {
		throw new AssertionError(obj);
	}

	public static void failJson(Object obj, String msg) {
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
		builder.append(obj);
		String message = builder.toString();
		throw new IllegalArgumentException(message);
	}

	public static void failNull(String message) {
		throw new NullPointerException(message);
	}
}
