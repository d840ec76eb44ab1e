package render;

import filter.ImageFilter;

/** Type 14: on the GL thread, FilterRenderer target switches to ImageFilter argument. The flag is not used by 14. */
public final class SetFilterRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int type;

    public SetFilterRunnable(Object target, Object argument, int type, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 14:
                ((FilterRenderer) target).setFilter((ImageFilter) argument);
                return;
        }
    }
}
