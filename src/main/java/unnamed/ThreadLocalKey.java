/*
 * Wraps a ThreadLocal as a ContextKey so keys compare and hash by the ThreadLocal they hold.
 */
package unnamed;

public final class ThreadLocalKey implements ContextKey {

	public final ThreadLocal threadLocal;

	public ThreadLocalKey(ThreadLocal threadLocal) {
		this.threadLocal = threadLocal;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ThreadLocalKey)) return false;
		ThreadLocalKey other = (ThreadLocalKey) o;
		// Equal keys wrap equal ThreadLocals, and hashCode uses the same object so they hash
		// alike.
		return Equality.areEqual(threadLocal, other.threadLocal);
	}

	@Override
	public final int hashCode() {
		return threadLocal.hashCode();
	}

	@Override
	public final String toString() {
		return "ThreadLocalKey(threadLocal=" + threadLocal + ")";
	}

}
