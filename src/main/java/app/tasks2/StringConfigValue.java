/*
 * Singleton m2_2 whose zza() calls h7_2.b.c() and returns j7_2.f.b() cast to String; any other
 * value type fails with ClassCastException.
 */
package app.tasks2;

import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.j7_2;

import java.util.List;

import app.tasks2.m2_2;
import app.tasks2.o2_2;

public final class StringConfigValue implements m2_2 {
    public static final StringConfigValue INSTANCE = new StringConfigValue();

    @Override
    public final Object zza() {
        List flags = o2_2.a;
        h7_2.b.c();
        return (String) j7_2.f.b();
    }
}
