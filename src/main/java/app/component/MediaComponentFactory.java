/*
 * Gathers unrelated callbacks under one class: a reflective lookup of an optional decoder, JSON
 * parsing, small value conversions and a signed numeric curve. The int type matters only in
 * invoke. The JSON reader passes a new AnalyticsComponentFactory(0) to e_2.d for the frames list,
 * which ties the two factories together.
 */
package app.component;

import A.l0_2;

import C6.r_2;

import N1.m_2;

import O.i_2;

import O2.w_2;

import Y1.s_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import e7.f_2;

import g0.h_2;

import j2.p;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import reporting.snap.HashCombiner;

import r4.j_2;

import u6.u_2;

public final class MediaComponentFactory implements
		e_2.a_2,
		g6.e_2,
		p,
		m_2.a_2,
		s_2.f_2,
		j_2.a_2,
		h_2,
		j2.j_2.a_2.a_3,
		f_2.a_2,
		u6.d_2 {
	
	public final int type;
	
	public MediaComponentFactory(int type) {
		this.type = type;
	}
	
	public MediaComponentFactory(S1.b_2.a_2 factory) {
		this.type = 8;
	}
	
	public MediaComponentFactory(S1.b_2.a_2 factory, Object value, int type) {
		this.type = type;
	}
	
	public MediaComponentFactory(S1.b_2.a_2 factory, int value) {
		this.type = 6;
	}
	
	public static f9.d_2 loadWithSpan(
			i_2 composer, int groupKey, S2.h_2 source, i_2 sourceComposer, int nextGroupKey) {
		composer.e(groupKey);
		f9.d_2 result = l0_2.i(source, sourceComposer);
		composer.e(nextGroupKey);
		return result;
	}
	
	public static String concat(String a, String b) {
		return a + b;
	}
	
	/**
	 * Stores the given list under the autoboxed key, replacing any earlier entry, and returns a
	 * different new list of capacity initialSize that holds only value.
	 */
	public static ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int initialSize, String value) {
		ArrayList arrayList;
		map.put(key, list);
		arrayList = new ArrayList(initialSize);
		arrayList.add(value);
		return arrayList;
	}
	
	public static void resetAll(i_2 composer) {
		composer.H();
		composer.I();
		composer.H();
		composer.H();
	}
	
	@Override
	public final Object apply(Object target) {
		F2.c_2 item = (F2.c_2) target;
		long duration = item.b;
		// Only this exact value, one above Long.MIN_VALUE, is turned into 0; every other duration,
		// negatives included, is returned unchanged and boxed to Long.
		if (duration == -9223372036854775807L) {
			duration = 0;
		}
		return duration;
	}
	
	@Override
	public final Constructor b() throws ClassNotFoundException,
										IllegalAccessException,
										NoSuchMethodException,
										InvocationTargetException {
		Constructor constructor;
		// Boolean.TRUE.equals treats a null or non-Boolean result as false; a missing class or
		// method is not caught and propagates as ClassNotFoundException or NoSuchMethodException.
		boolean isFlacLibraryAvailable = Boolean.TRUE
						.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
								.invoke(null));
		if (!isFlacLibraryAvailable) {
			return null;
		}
		constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(j2.m_2.class)
				.getConstructor(int.class);
		return constructor;
	}
	
	@Override
	public final Object c(JsonReader jsonReader) throws IOException {
		jsonReader.beginObject();
		String name = null;
		// Bit 1 of presentFlags records that importance was read, because importance's default of
		// 0 cannot show absence the way null does for name and frames.
		byte presentFlags = 0;
		int importance = 0;
		List list = null;
		while (jsonReader.hasNext()) {
			switch (jsonReader.nextName()) {
				case "frames":
					list = e_2.d(jsonReader, new AnalyticsComponentFactory(0));
					if (list == null) {
						throw new NullPointerException("Null frames");
					}
					break;
				case "name":
					name = jsonReader.nextString();
					if (name == null) {
						throw new NullPointerException("Null name");
					}
					break;
				case "importance":
					importance = jsonReader.nextInt();
					presentFlags = (byte) (presentFlags | 1);
					break;
				default:
					jsonReader.skipValue();
					break;
			}
		}
		jsonReader.endObject();
		// Any missing field reaches the error path; with name and importance missing, for example,
		// the builder holds " name importance" before it goes to HashCombiner.prefixed with the
		// prefix.
		if (presentFlags == 1 && name != null && list != null) {
			return new r_2(name, importance, list);
		}
		StringBuilder sb = new StringBuilder();
		if (name == null) {
			sb.append(" name");
		}
		if ((presentFlags & 1) == 0) {
			sb.append(" importance");
		}
		if (list == null) {
			sb.append(" frames");
		}
		throw new IllegalStateException(HashCombiner.prefixed(sb, "Missing required properties:"));
	}
	
	@Override
	public final j2.m_2[] d() {
		return new j2.m_2[]{new w_2()};
	}
	
	@Override
	public final int e(Object target) {
		// Returns 1 when field a starts with "OMX.google" and 0 otherwise, including for other
		// strings that start with "OMX.".
		return ((Y1.m_2) target).a.startsWith("OMX.google") ? 1 : 0;
	}
	
	@Override
	public final Object f(u_2 source) {
		return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
	}
	
	@Override
	public final String g(Context context) {
		ApplicationInfo info = context.getApplicationInfo();
		// A null ApplicationInfo yields ""; otherwise minSdkVersion is returned as decimal text,
		// e.g. "21".
		return info != null ? String.valueOf(info.minSdkVersion) : "";
	}
	
	@Override
	public final void i(boolean enabled) {
		if (!enabled) {
			return;
		}
		i4.a_2 instance = i4.a_2.a;
		if (w4.a_2.b(i4.a_2.class)) {
			return;
		}
		try {
			// Same pattern as the default branch of AnalyticsComponentFactory.i: the flag is set
			// first so it stays true if a() throws, and any Throwable goes to w4.a_2.a.
			i4.a_2.b = true;
			i4.a_2.a.a();
		}
		catch (Throwable th) {
			w4.a_2.a(th, i4.a_2.class);
		}
	}
	
	@Override
	public final void invoke(Object target) {
		S1.b_2 listener = (S1.b_2) target;
		switch (this.type) {
			case 5:
				listener.getClass();
				return;
			case 6:
				listener.getClass();
				return;
			case 7:
				listener.getClass();
				return;
			default:
				listener.getClass();
				return;
		}
	}
	
	/**
	 * Piecewise curve: a power segment above the threshold and a linear segment below it,
	 * keeping the sign of the input.
	 */
	@Override
	public final double l(double d) {
		// Example: d = -0.001 is below the threshold in magnitude, so it becomes 0.001 /
		// 0.0773993808 ≈ 0.01292 and copySign gives -0.01292; d = 1 gives (1 - 0.0521327) /
		// 0.9478673 = 1.
		double d2 = d < 0d ? -d : d;
		double divisor;
		if (d2 >= 0.0031308049535603718d) {
			d2 = Math.pow(d2, 0.4166666666666667d) - 0.05213270142180095d;
			divisor = 0.9478672985781991d;
		} else {
			divisor = 0.07739938080495357d;
		}
		return Math.copySign(d2 / divisor, d);
	}
}
