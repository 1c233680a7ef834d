/*
 * Creates typed arrays of a requested length for an IntFunction caller: mode 0 yields String
 * arrays, any other mode Pattern arrays.
 */
package app.dispatch3;

import java.util.function.IntFunction;
import java.util.regex.Pattern;

public final class ArrayFactory implements IntFunction {
   public final int mode;

   public ArrayFactory(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object apply(int count) {
      switch (this.mode) {
         case 0:
            return new String[count];
         default:
            return new Pattern[count];
      }
   }
}
