/*
 * Gives callers access to an EntryComponent through a single getter.
 */
package app.di.entry;

import collections.EntryComponent;

public interface ComponentProvider {
    EntryComponent getComponent();
}
