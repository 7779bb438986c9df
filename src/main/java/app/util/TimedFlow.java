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
   public final Object collect(op.g delegate, nm.e_2 continuation) {
      DelayedFlow collector = new DelayedFlow(delegate, this.label, this.period);
      Object result = this.upstream.collect(collector, continuation);
      if (result == om.a_2.COROUTINE_SUSPENDED) {
         return result;
      }
      return jm.e0_2.a;
   }
}
