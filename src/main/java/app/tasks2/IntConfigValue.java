/*
 * Singleton m2_2 whose zza() calls h7_2.b.c() and returns the Long from j7_2.I.b() cast to int and
 * boxed, so values beyond int range wrap around.
 */
package app.tasks2;

import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.j7_2;

import java.util.List;

import app.tasks2.m2_2;
import app.tasks2.o2_2;

public final class IntConfigValue implements m2_2 {
    public static final IntConfigValue INSTANCE = new IntConfigValue();

    @Override
    public final Object zza() {
        List flags = o2_2.a;
        h7_2.b.c();
        return Integer.valueOf((int) ((Long) j7_2.I.b()).longValue());
    }
}
