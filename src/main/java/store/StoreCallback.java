package store;

/** Marks a callback of the value store. */
public interface StoreCallback {
}
