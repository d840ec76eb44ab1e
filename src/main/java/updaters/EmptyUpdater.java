package updaters;

import app.options.KeyUpdater;

import java.security.MessageDigest;

/** The default updater of an Option: adds nothing to the digest. */
public final class EmptyUpdater implements KeyUpdater {

    public final int type;

    public EmptyUpdater(int type) {
        this.type = type;
    }

    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
