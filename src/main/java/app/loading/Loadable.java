package app.loading;

/**
 * A unit of work that a LoadRunner loads.
 */
public interface Loadable {
}
