package transform;

/**
 * Clockwise turn of the image on the output. FilterRenderer indexes its texture coordinates by the
 * ordinal, so the order matters.
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
