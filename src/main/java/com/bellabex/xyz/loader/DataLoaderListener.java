package com.bellabex.xyz.loader;

/**
 * Told what a DataLoader did. ListProcesser answers onLoadFinished, ListProcesser2 answers
 * onDataChanged, the detail processers onDataLoaded; every method does nothing unless overridden.
 */
public interface DataLoaderListener<E> {

	/**
	 * A request ended; addedItemsSize is the number of items it brought, 0 after a failure.
	 */
	default void onLoadFinished(int addedItemsSize) {
	}

	/**
	 * The list changed; lastId is the id of the last item loaded, 0 when none came.
	 */
	default void onDataChanged(int lastId) {
	}

	/**
	 * Delivers a finished detail load; the list processers can leave this default alone.
	 */
	default void onDataLoaded(E data) {
	}

	default void onViewDestroyed() {
	}

	default void onStart() {
	}

	default void onStop() {
	}
}
