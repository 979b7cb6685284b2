package unnamed;

/**
 * {@link EventListener} that forwards each event to an {@link EventTarget}
 * together with a fixed argument.
 */
public final class ForwardingCallback implements EventListener {
	public final EventTarget handler;
	public final Object argument;

	public ForwardingCallback(EventTarget handler, Object argument) {
		this.handler = handler;
		this.argument = argument;
	}

	@Override
	public final void onEvent(EventPayload value, CompletionHandle completion) {
		// The fixed argument goes first, ahead of the event value and the completion handle.
		handler.dispatch(argument, value, completion);
	}
}
