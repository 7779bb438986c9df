/*
 * Flow that forwards collection to its upstream flow, wrapping each downstream collector in a
 * LongPreferenceFlow built with this flow's label and period. collect follows the coroutine
 * convention: it passes COROUTINE_SUSPENDED through when upstream suspends and otherwise returns
 * Unit.
 */
package app.util;

public final class TimedFlow implements kotlinx.coroutines.flow.Flow {
   public final kotlinx.coroutines.flow.Flow upstream;
   public final String label;
   public final long period;

   public TimedFlow(kotlinx.coroutines.flow.Flow upstream, String label, long period) {
      this.upstream = upstream;
      this.label = label;
      this.period = period;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector delegate, kotlin.coroutines.Continuation continuation) {
      LongPreferenceFlow collector = new LongPreferenceFlow(delegate, this.label, this.period);
      Object result = this.upstream.collect(collector, continuation);
      if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return kotlin.Unit.INSTANCE;
   }
}
