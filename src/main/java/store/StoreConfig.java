package store;

/** The configuration of a value store. */
public class StoreConfig {
}
