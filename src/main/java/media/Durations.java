package media;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Durations {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** value * multiplier / divisor without overflow in between, rounded with mode. */
    public static long scaleDown(long value, long multiplier, long divisor, RoundingMode mode) {
        // Divisor 0 throws ArithmeticException. A quotient outside the long range keeps only its
        // low 64 bits.
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier)).divide(BigDecimal.valueOf(divisor), 0, mode).longValue();
    }
}
