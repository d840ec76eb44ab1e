/*
 * A Cacheable that reports a priority computed from the given options.
 */
package app.options;

public interface PrioritizedDecoder extends Cacheable {
    int getPriority(Options options);
}
