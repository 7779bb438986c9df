package app.util;

public final class TimedFlow implements op.f_2 {
   public final op.f_2 upstream;
   public final String label;
   public final long period;

   public TimedFlow(op.f_2 upstream, String label, long period) {
      this.upstream = upstream;
      this.label = label;
      this.period = period;
   }

   @Override
   public final Object collect(op.g delegate, kotlin.coroutines.Continuation continuation) {
      DelayedFlow collector = new DelayedFlow(delegate, this.label, this.period);
      Object result = this.upstream.collect(collector, continuation);
      if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return kotlin.Unit.a;
   }
}
