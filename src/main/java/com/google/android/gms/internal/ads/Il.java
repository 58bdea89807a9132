/*
 * Builds one of many dependencies on demand, chosen by a case id fixed at construction. Every call
 * to e() first asks the wrapped provider b for its value and casts it to the type the chosen case
 * expects. It then wraps or combines that value with the shared executor Sd.a (Sd.f in case 21),
 * and in some cases with values read from ClientSettings flags. Several results are passed through
 * Nt.A before return. Each e() call asks the provider again and builds a fresh object, except
 * where a static value such as zv.x is returned.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import common.ClientSettings;

import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import options.AdOptions;

public final class Il implements nD {
    /**
     * Case id that picks the branch in e(); any value outside 0 to 25 falls through to the default
     * branch.
     */
    public final int a;
    /**
     * Provider whose value feeds every branch; its e() result must have the type the chosen case
     * casts to, or e() throws ClassCastException.
     */
    public final mD b;

    public Il(mD sourceProvider, int caseId) {
        this.a = caseId;
        this.b = sourceProvider;
    }

    /**
     * Reads the ApplicationInfo of the Context the provider yields; case 4 delegates here, so for
     * that case the provider must supply a Context.
     */
    public ApplicationInfo a(){
        ApplicationInfo it = ((Context) b.e()).getApplicationInfo();
        Nt.A(it);
        return it;
    }

    // Builds the dependency selected by the case id from the wrapped provider.
    @Override
    public final Object e(){
        mD sourceProvider = this.b;
        switch (this.a) {
            case 0: {
                Jl jl = (Jl) sourceProvider.e();
                Rd executor = Sd.a;
                Nt.A(executor);
                Set set = ej.j(jl, executor);
                Nt.A(set);
                return set;
            }
            case 1: {
                am am = (am) sourceProvider.e();
                Rd executor = Sd.a;
                Nt.A(executor);
                return new hj(am, executor);
            }
            case 2: {
                am am = (am) sourceProvider.e();
                Rd executor = Sd.a;
                Nt.A(executor);
                return new hj(am, executor);
            }
            case 3: {
                am am = (am) sourceProvider.e();
                Rd executor = Sd.a;
                Nt.A(executor);
                return new hj(am, executor);
            }
            case 4:
                return a();
            case 5: {
                Context context = (Context) sourceProvider.e();
                Rd rd = Sd.a;
                Nt.A(rd);
                return new xm(context, rd, 0);
            }
            case 6: {
                bn bn = (bn) sourceProvider.e();
                Rd executor = Sd.a;
                Nt.A(executor);
                return new hj(bn, executor);
            }
            case 7: {
                bn bn = (bn) sourceProvider.e();
                Rd executor = Sd.a;
                Nt.A(executor);
                return new hj(bn, executor);
            }
            case 8: {
                ol ol = (ol) sourceProvider.e();
                return new Go(ol);
            }
            case 9: {
                Bl bl = (Bl) sourceProvider.e();
                return new Ro(bl);
            }
            case 10: {
                Rd executor = Sd.a;
                Nt.A(executor);
                Nd nd = (Nd) sourceProvider.e();
                return new fp(executor, 1, nd);
            }
            case 11: {
                AdOptions adOptions = (AdOptions) sourceProvider.e();
                return new Rq(adOptions);
            }
            case 12: {
                Rd executor = Sd.a;
                Nt.A(executor);
                Dp dp = new Dp(executor, 0);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) sourceProvider.e();
                D7 d7 = H7.P3;
                ClientSettings settings = ClientSettings.instance;
                hv result;
                // Flag P3 gates the whole wrapper: when true, Q3 is read as an Integer and widened
                // to long for Kp (a flag value of 500 becomes 500L) and the Kp is wrapped in Hv;
                // when false the static zv.x is returned and no Kp is built.
                if ((Boolean) settings.flagReader.a(d7)) {
                    int intValue = ((Integer) settings.flagReader.a(H7.Q3)).intValue();
                    Kp kp = new Kp(dp, (long) intValue, scheduledExecutorService);
                    result = new Hv(kp);
                } else {
                    result = zv.x;
                }
                Nt.A(result);
                return result;
            }
            case 13: {
                Rd executor = Sd.a;
                Nt.A(executor);
                Dp dp = new Dp(executor, 2);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) sourceProvider.e();
                D7 d7 = H7.zb;
                ClientSettings settings = ClientSettings.instance;
                // Unlike case 12, cases 13 and 14 have no on/off flag: they always build a Kp,
                // with the long taken straight from flag zb here and xb in case 14.
                return new Kp(dp, (long) ((Integer) settings.flagReader.a(d7)).intValue(), scheduledExecutorService);
            }
            case 14: {
                Rd executor = Sd.a;
                Nt.A(executor);
                Dp dp = new Dp(executor, 3);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) sourceProvider.e();
                D7 d7 = H7.xb;
                ClientSettings settings = ClientSettings.instance;
                return new Kp(dp, (long) ((Integer) settings.flagReader.a(d7)).intValue(), scheduledExecutorService);
            }
            case 15: {
                Context context = (Context) sourceProvider.e();
                Rd rd = Sd.a;
                Nt.A(rd);
                return new Dp(rd, 1);
            }
            case 16: {
                Rd executor = Sd.a;
                Nt.A(executor);
                im im = (im) sourceProvider.e();
                return new fp(executor, 4, im);
            }
            case 17: {
                Rq rq = (Rq) sourceProvider.e();
                return new Zo(rq, 4);
            }
            case 18: {
                or or = (or) sourceProvider.e();
                return new jq(or);
            }
            case 19: {
                or or = (or) sourceProvider.e();
                return new Kq(or);
            }
            case 20: {
                T4 t4 = (T4) sourceProvider.e();
                return new dr(t4);
            }
            case 21: {
                nr nr = (nr) sourceProvider.e();
                // Case 21 is the only branch that uses Sd.f instead of Sd.a, and it does not pass
                // that executor through Nt.A.
                Rd executor = Sd.f;
                return new hj(nr, executor);
            }
            case 22: {
                // Creates a fresh one-thread scheduled pool on each call using the provider's
                // ThreadFactory; unconfigurableScheduledExecutorService exposes only the
                // ScheduledExecutorService methods, so callers cannot cast it back to change the
                // pool settings.
                ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, (ThreadFactory) sourceProvider.e()));
                Nt.A(scheduledExecutorService);
                return scheduledExecutorService;
            }
            case 23: {
                Vr vr = (Vr) sourceProvider.e();
                return new Ur(vr);
            }
            case 24: {
                Vr vr = (Vr) sourceProvider.e();
                return new Ur(vr);
            }
            case 25: {
                rs rs = (rs) sourceProvider.e();
                return new ps(rs);
            }
            default: {
                // Catches every case id not listed above, including negatives and values over 25,
                // and always builds an rs from a us.
                us source = (us) sourceProvider.e();
                return new rs(source);
            }
        }
    }
}
