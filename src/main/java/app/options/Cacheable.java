package app.options;

/** Marks what may be cached. */
public interface Cacheable {
}
