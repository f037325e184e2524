package app.datastore;

import ef.p_2;

/**
 * Access to a DataStore: updating its data and reading it as a flow.
 */
public interface DataStoreApi {

    /**
     * Updates the stored data with the given transform.
     *
     * @param transform function that produces the new value
     * @param continuation continuation of the calling coroutine
     * @return the result of the update
     */
    Object updateData(p_2 transform,
                      we.c_2 continuation);

    /**
     * @return a flow of the stored data
     */
    rf.c_2 getData();
}
