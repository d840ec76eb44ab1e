/*
 * Declares no members and adds no behavior of its own to AdEventListener.
 */
package app.splash;

import events.AdEventListener;

public final class NoOpCallback implements AdEventListener {
}
