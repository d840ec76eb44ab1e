// Stand-in for the ads SDK's initialization-complete listener.
package events;

public interface AdEventListener {
    default void onInitialized() {}
}
