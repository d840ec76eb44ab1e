package app.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A cache key: identity through equals/hashCode, and its bytes fed to a digest. */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
