/*
 * Empty type implemented by SwipeAdapterBase and stored as SwipeSelectionState's owner.
 */
package app.history;

public interface ListOwner {
}
