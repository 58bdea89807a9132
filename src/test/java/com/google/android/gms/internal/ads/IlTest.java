/*
 * Robolectric tests that build an Il from a supplier of one fixed value and a case id, call e(),
 * and check the result's type and which of its fields hold the value. The second test changes
 * flags in the shared ClientSettings reader and checks the numbers and executors chosen.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.content.Context;
import common.ClientSettings;
import java.util.Set;
import java.util.concurrent.*;
import options.AdOptions;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class IlTest {
    static Object e(int id, Object v) {
        // The supplier always returns v, so each assertion can check that the result holds that
        // exact instance.
        return new Il(() -> v, id).e();
    }

    static void hj(Object o, Object v, Rd executor) {
        assertSame(v, ((hj) o).a);
        assertSame(executor, ((hj) o).b);
    }

    @After
    public void clearFlags() {
        // The flag reader belongs to a static instance, so flags set in one test would otherwise
        // carry into the next.
        ClientSettings.instance.flagReader.values.clear();
    }

    @Test
    public void eachCaseBuildsFromTheProvidedValue() {
        Jl jl = new Jl();
        hj(((Set<?>) e(0, jl)).iterator().next(), jl, Sd.a);
        am am = new am();
        bn bn = new bn();
        for (int i : new int[] {1, 2, 3}) hj(e(i, am), am, Sd.a);
        for (int i : new int[] {6, 7}) hj(e(i, bn), bn, Sd.a);
        nr nr = new nr();
        hj(e(21, nr), nr, Sd.f);
        // Two calls give distinct objects.
        assertNotSame(e(1, am), e(1, am));
        Context c = RuntimeEnvironment.getApplication();
        assertSame(c.getApplicationInfo(), e(4, c));
        xm xm = (xm) e(5, c);
        assertSame(c, xm.a);
        assertSame(Sd.a, xm.b);
        ol ol = new ol();
        assertSame(ol, ((Go) e(8, ol)).a);
        Bl bl = new Bl();
        assertSame(bl, ((Ro) e(9, bl)).a);
        Nd nd = new Nd();
        fp fp = (fp) e(10, nd);
        assertSame(nd, fp.c);
        assertEquals(1, fp.b);
        im im = new im();
        fp = (fp) e(16, im);
        assertSame(im, fp.c);
        // The same result type differs by case: 10 gives b of 1, and 16 gives b of 4.
        assertEquals(4, fp.b);
        AdOptions ao = new AdOptions();
        assertSame(ao, ((Rq) e(11, ao)).a);
        assertEquals(1, ((Dp) e(15, c)).b);
        Rq rq = new Rq(ao);
        assertSame(rq, ((Zo) e(17, rq)).a);
        or or = new or();
        assertSame(or, ((jq) e(18, or)).a);
        assertSame(or, ((Kq) e(19, or)).a);
        T4 t4 = new T4();
        assertSame(t4, ((dr) e(20, t4)).a);
        Vr vr = new Vr();
        for (int i : new int[] {23, 24}) assertSame(vr, ((Ur) e(i, vr)).a);
        rs rs = new rs(new us());
        assertSame(rs, ((ps) e(25, rs)).a);
        us us = new us();
        assertSame(us, ((rs) e(26, us)).a);
        // A value of the wrong type for its case fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> e(8, bl));
    }

    @Test
    public void scheduledCasesFollowTheFlags() throws Exception {
        var s = Executors.newSingleThreadScheduledExecutor();
        var flags = ClientSettings.instance.flagReader;
        assertSame(zv.x, e(12, s));
        flags.values.put(H7.P3, true);
        flags.values.put(H7.Q3, 7);
        // Once P3 is true and Q3 is 7, case 12 returns an Hv wrapping a Kp whose b is 7 as a long
        // and whose c is the executor.
        Kp kp = (Kp) ((Hv) e(12, s)).a;
        assertEquals(7L, kp.b);
        assertSame(s, kp.c);
        assertEquals(0, kp.a.b);
        assertEquals(1000L, ((Kp) e(13, s)).b);
        flags.values.put(H7.zb, 9);
        assertEquals(9L, ((Kp) e(13, s)).b);
        // Case 13 gives 1000 by default and 9 once zb is set; cases 12, 13 and 14 differ in a.b,
        // with 0, 2 and 3.
        assertEquals(2, ((Kp) e(13, s)).a.b);
        assertEquals(2000L, ((Kp) e(14, s)).b);
        assertEquals(3, ((Kp) e(14, s)).a.b);
        var pool = (ScheduledExecutorService) e(22, (ThreadFactory) r -> new Thread(r, "ads"));
        // ScheduledThreadPoolExecutor is a subclass of ThreadPoolExecutor, so this shows the
        // returned pool is not that class itself.
        assertFalse(pool instanceof ThreadPoolExecutor);
        // The task runs on a thread from the given factory, named "ads".
        assertEquals("ads", pool.submit(() -> Thread.currentThread().getName()).get());
        pool.shutdown();
    }
}
