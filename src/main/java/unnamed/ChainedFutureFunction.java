/*
 * Turns a DelegateWrapper input into a future chain that waits for the wrapped delegate's
 * completion, runs a ChainStep and then a finishing CollectStep, all on the direct executor. Each
 * function is wrapped in the trace span current at that point. The results list, sized to the step
 * count, is shared by both CollectStep objects.
 */
package unnamed;

import com.google.common.base.Functions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class ChainedFutureFunction implements AsyncFunction {
   public final ImmutableList steps;
   public final Executor executor;

   public ChainedFutureFunction(ImmutableList steps, Executor executor) {
      this.steps = steps;
      this.executor = executor;
   }

   @Override
   public final ListenableFuture apply(Object input) {
      DelegateWrapper wrapper = (DelegateWrapper) input;
      List steps = this.steps;
      final int maxStepIndex = steps.size();
      ArrayList results = new ArrayList<>(maxStepIndex);
      Iterator iterator = steps.iterator();
      // The step list is expected to be empty here
      if (iterator.hasNext()) {
         throw ExamTypeParser.unexpectedItem(iterator);
      }
      CollectStep collect = new CollectStep(this, results, maxStepIndex);
      int traceLevel = TraceConfig.flags;
      TraceSpan span = TraceSpans.current();
      TracedAsyncFunction tracedCollect = new TracedAsyncFunction(span, 2, collect);
      Executor directExecutor = MoreExecutors.directExecutor();
      // nonCancellationPropagating keeps a cancel of the returned chain from cancelling the
      // delegate's completion future.
      ListenableFuture wrappedFuture = Futures.nonCancellationPropagating(wrapper.delegate.state.completion());
      ChainStep chain = new ChainStep(wrapper, 2, tracedCollect, directExecutor);
      TraceSpan chainSpan = TraceSpans.current();
      // The chain step's value is replaced with null, so the finishing step learns only that the
      // chain completed, not what it produced.
      ListenableFuture transformed = Futures.transform(
              Futures.transformAsync(
                      wrappedFuture,
                      new TracedAsyncFunction(chainSpan, 2, chain),
                      MoreExecutors.directExecutor()
              ),
              Functions.constant(null),
              MoreExecutors.directExecutor()
      );
      CollectStep finish = new CollectStep(this, maxStepIndex, results);
      TraceSpan finishSpan = TraceSpans.current();
      return Futures.transformAsync(
              transformed,
              new TracedAsyncFunction(finishSpan, 2, finish),
              MoreExecutors.directExecutor()
      );
   }
}
