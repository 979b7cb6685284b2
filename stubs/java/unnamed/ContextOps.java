// Stand-in for Kotlin's CoroutineContext.Element defaults: get, minusKey and plus for a one-element context.
package unnamed;

import java.util.Objects;

public final class ContextOps {
    /** The empty context: holds no element. */
    public static final ContextElement EMPTY = new ContextElement() {
        @Override
        public ContextKey getKey() {
            return null;
        }

        @Override
        public CoroutineContextHolder get(ContextKey key) {
            return null;
        }

        @Override
        public CoroutineContextHolder plus(CoroutineContextHolder context) {
            return context;
        }

        @Override
        public ContextElement minusKey(ContextKey key) {
            return this;
        }

        @Override
        public Object fold(Object initial, SuspendBlock operation) {
            return initial;
        }
    };

    public static CoroutineContextHolder get(ContextElement element, ContextKey key) {
        return Objects.equals(element.getKey(), key) ? element : null;
    }

    public static ContextElement minusKey(ContextElement element, ContextKey key) {
        return Objects.equals(element.getKey(), key) ? EMPTY : element;
    }

    /** Each element of context is added in turn, replacing an element already held under its key. */
    public static CoroutineContextHolder plus(ContextElement element, CoroutineContextHolder context) {
        if (context == EMPTY) {
            return element;
        }
        return (CoroutineContextHolder) context.fold(element, (acc, added) -> {
            ContextElement addedElement = (ContextElement) added;
            CoroutineContextHolder rest = minus((CoroutineContextHolder) acc, addedElement.getKey());
            // Unlike Kotlin's CoroutineContext.plus, no ContinuationInterceptor is moved to the
            // end here; elements stay in the order they were added.
            return rest == EMPTY ? addedElement : new Combined(rest, addedElement);
        });
    }

    private static CoroutineContextHolder minus(CoroutineContextHolder context, ContextKey key) {
        if (context instanceof Combined) {
            Combined combined = (Combined) context;
            if (Objects.equals(combined.element.getKey(), key)) {
                return combined.left;
            }
            CoroutineContextHolder left = minus(combined.left, key);
            return left == EMPTY ? combined.element : left == combined.left ? combined : new Combined(left, combined.element);
        }
        return ((ContextElement) context).minusKey(key);
    }

    /** A context of several elements: those on the left, then one more. */
    public static final class Combined implements CoroutineContextHolder {
        public final CoroutineContextHolder left;
        public final ContextElement element;

        public Combined(CoroutineContextHolder left, ContextElement element) {
            this.left = left;
            this.element = element;
        }

        /**
         * Combined has only fold here; Kotlin's CombinedContext also answers get, minusKey, plus
         * and equals.
         */
        @Override
        public Object fold(Object initial, SuspendBlock operation) {
            return operation.invoke(this.left.fold(initial, operation), this.element);
        }
    }
}
