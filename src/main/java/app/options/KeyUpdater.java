/*
 * Called by Options.updateDigest for each stored option, with the option's cached key bytes, its
 * value and the digest being filled.
 */
package app.options;

import java.security.MessageDigest;

public interface KeyUpdater {

    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
