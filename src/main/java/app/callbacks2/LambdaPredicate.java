/*
 * Adapts a Kotlin one-argument function to a Java Predicate, with test returning the function's
 * result unboxed to boolean. The kind number selects a case, but every case invokes the same
 * stored function on the same argument.
 */
package app.callbacks2;

import app.util.TransLanRegistry;

import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaPredicate implements Predicate {
   public final int kind;
   public final Function1 function;


   public LambdaPredicate(final int kind, final Function1 function) {
      this.kind = kind;
      this.function = function;
   }

   /** @noinspection unchecked*/
   @Override
   public final boolean test(Object it) {
      // Every kind except 1 first checks that the function is non-null and throws if it is not;
      // kind 1 calls it directly, so a null function fails at the invoke instead. Kinds 4 and 5
      // also read TransLanRegistry.SUPPORTED_MODELS, which loads that class if it has not been
      // loaded yet.
      switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            // The function must return a Boolean; null or any other type throws on the cast rather
            // than yielding false.
            return (boolean)function.invoke(it);
         }
         case 1: {
            return (boolean)function.invoke(it);
         }
         case 2: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         case 3: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         case 4: {
            List SUPPORTED_MODELS = TransLanRegistry.SUPPORTED_MODELS;

            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         case 5: {
            List SUPPORTED_MODELS2 = TransLanRegistry.SUPPORTED_MODELS;

            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         case 6: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         case 7: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         case 8: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         case 9: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
         default: {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (boolean)function.invoke(it);
         }
      }
   }
}
