/*
 * Implements several single-method callback interfaces in one class; most methods return a fixed
 * value or delegate, such as JSON parsing to e_2.a and an installer-name lookup. Only i(boolean)
 * and invoke read kind, so the constructor chosen decides which of their branches runs.
 */
package app.component;

import reporting.snap.HashCombiner;

import reporting.tasks.MultiTaskHandler;

import F2.o_2;

import H5.i_2;

import K1.F_2;

import N1.A_2;
import N1.m_2;

import O2.C_2;
import O2.g_2;

import R4.j_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.JsonReader;

import b2.s_2;
import b2.v_2;

import c4.N_2;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import e7.f_2;

import h6.L_2;
import h6.u_2;

import j2.p;

import java.io.IOException;

public final class AnalyticsComponentFactory implements e_2.a_2, p, m_2.a_2, j_2, u6.d_2, r4.j_2.a_2, H5.a_2, f_2.a_2 {
	public final int kind;
	
	public AnalyticsComponentFactory(int kind) {
		this.kind = kind;
	}
	
	/**
	 * Sets kind to 3, the first case invoke checks; the other overloads fix 4, 5 and 6 the same
	 * way.
	 */
	public AnalyticsComponentFactory(S1.b_2.a_2 factory, boolean flag, int value) {
		this.kind = 3;
	}
	
	public AnalyticsComponentFactory(S1.b_2.a_2 factory, F_2 data) {
		this.kind = 6;
	}
	
	public AnalyticsComponentFactory(S1.b_2.a_2 factory, s_2 fullOptions, v_2 options) {
		this.kind = 5;
	}
	
	public AnalyticsComponentFactory(int count, long value, S1.b_2.a_2 factory) {
		this.kind = 4;
	}
	
	@Override
	public final void b(Exception source) {
	}
	
	@Override
	public final Object c(JsonReader jsonReader) throws IOException {
		return e_2.a(jsonReader);
	}
	
	@Override
	public final j2.m_2[] d() {
		o_2.a_2 defaultFactory = o_2.a_2.a;
		A_2 baseline = new A_2(0L);
		u_2.b_2 shared = u_2.v;
		L_2 empty = L_2.y;
		g_2 innerFactory = new g_2(empty);
		return new j2.m_2[]{new C_2(1, 1, defaultFactory, baseline, innerFactory, 112800)};
	}
	
	@Override
	public final Object f(u6.u_2 source) {
		return FirebaseInstallationsRegistrar.a(source);
	}
	
	@Override
	public final String g(Context context) {
		String string;
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		string = pm.getInstallerPackageName(packageName);
		// getInstallerPackageName returns null when the platform has no installer recorded; that
		// case gives "" without calling FirebaseCommonRegistrar.a.
		return string != null ? FirebaseCommonRegistrar.a(string) : "";
	}
	
	@Override
	public final void i(boolean enabled) {
		switch (this.kind) {
			case 10:
				// Kind 10 passes three new handlers to r4.j_2.a, one each for CrashReport,
				// ErrorReport and AnrReport, but only when enabled and N_2.c() both hold.
				if (enabled && N_2.c()) {
					r4.j_2 manager = r4.j_2.a;
					r4.j_2.b_2 crashReport = r4.j_2.b_2.CrashReport;
					r4.j_2.a(new HashCombiner(25), crashReport);
					r4.j_2.b_2 errorReport = r4.j_2.b_2.ErrorReport;
					r4.j_2.a(new MultiTaskHandler(16), errorReport);
					r4.j_2.b_2 anrReport = r4.j_2.b_2.AnrReport;
					r4.j_2.a(new RegistryAdapter(17), anrReport);
				}
				return;
			default:
				if (enabled) {
					k4.d_2 instance = k4.d_2.a_5;
					if (!w4.a_2.b(k4.d_2.class)) {
						try {
							// The flag is set before a() runs, so it stays true even if a()
							// throws; any Throwable goes to w4.a_2.a instead of propagating.
							k4.d_2.b = true;
							k4.d_2.a_5.a();
						} catch (Throwable th) {
							w4.a_2.a(th, k4.d_2.class);
						}
					}
				}
				return;
		}
	}
	
	@Override
	public final void invoke(Object task) {
		int kind = this.kind;
		S1.b_2 t = (S1.b_2) task;
		switch (kind) {
			case 3:
				// Every branch only casts and calls getClass(), so a null task throws
				// NullPointerException and a task that is not an S1.b_2 throws ClassCastException.
				t.getClass();
				break;
			case 4:
				t.getClass();
				break;
			case 5:
				t.getClass();
				break;
			default:
				t.getClass();
				break;
		}
	}
	
	@Override
	public final Object k(i_2 request) {
		return 403;
	}
	
	public static String joinParts(int i, String a, String b) {
		return new StringBuilder(a).append(i).append(b).toString();
	}
}
