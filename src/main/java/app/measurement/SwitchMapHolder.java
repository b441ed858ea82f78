/*
 * Builds three static lookup tables from enum ordinals to small case numbers, each filled once
 * during class initialization; any slot that is not assigned stays 0.
 */
package app.measurement;

import app.compose.support.EnumValues;

import com.google.android.gms.internal.measurement.T5_2;

public final class SwitchMapHolder {
	/**
	 * Sizes come from the value counts, so typeMap needs at least three entries and kindMap five,
	 * or an index error stops class initialization.
	 */
	public static final int[] typeMap = new int[EnumValues.values(3).length];
	public static final int[] kindMap;
	public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$T5_2;
	
	static {
		try {
			typeMap[2] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			typeMap[1] = 2;
		} catch (NoSuchFieldError ignored) {}
		kindMap = new int[EnumValues.values(5).length];
		try {
			kindMap[1] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			kindMap[2] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			kindMap[3] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			kindMap[4] = 4;
		} catch (NoSuchFieldError ignored) {}
		$SwitchMap$com$google$android$gms$internal$measurement$T5_2 = new int[T5_2.values().length];
		try {
			$SwitchMap$com$google$android$gms$internal$measurement$T5_2[0] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			$SwitchMap$com$google$android$gms$internal$measurement$T5_2[1] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			// Ordinal 4 maps to 3 and ordinal 3 maps to 4, while ordinal 2 stays 0.
			$SwitchMap$com$google$android$gms$internal$measurement$T5_2[4] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			$SwitchMap$com$google$android$gms$internal$measurement$T5_2[3] = 4;
		} catch (NoSuchFieldError ignored) {}
	}
}
