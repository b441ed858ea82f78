/*
 * Wraps a Bundle so it can be iterated by key, read for its "value" double and written to a
 * Parcel, with BundleWrapperCreator as its CREATOR.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import o5.a_2;

public final class BundleWrapper extends a_2 implements Iterable<String> {
	public static final Parcelable.Creator<BundleWrapper> CREATOR = new BundleWrapperCreator();
	public final Bundle bundle;
	
	public BundleWrapper(Bundle bundle) {
		this.bundle = bundle;
	}
	
	public final Double getValue() {
		// Bundle.getDouble returns 0.0 for a missing key, so an absent value reads as 0.0, never
		// null.
		return this.bundle.getDouble("value");
	}
	
	public final Iterator<String> iterator() {
		return new BundleKeyIterator(this);
	}
	
	public final String toString() {
		return this.bundle.toString();
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = A.v0_2.Q(parcel, 20293);
		// Field 2 holds a copy of the bundle and is written between Q and R; R receives Q's return
		// value.
		A.v0_2.K(parcel, 2, this.copyBundle());
		A.v0_2.R(parcel, headerStart);
	}
	
	public final Bundle copyBundle() {
		return new Bundle(this.bundle);
	}
}
