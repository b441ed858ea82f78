/*
 * Walks the key set of a BundleWrapper's bundle, one String key per next(), and refuses removal.
 */
package app.measurement;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
	public final Iterator<String> keyIterator;
	
	public BundleKeyIterator(BundleWrapper wrapper) {
		this.keyIterator = wrapper.bundle.keySet().iterator();
	}
	
	public final boolean hasNext() {
		return this.keyIterator.hasNext();
	}
	
	public final Object next() {
		return this.keyIterator.next();
	}
	
	/**
	 * Always throws, so callers cannot delete keys through this iterator.
	 */
	public final void remove() {
		throw new UnsupportedOperationException("Remove not supported");
	}
}
