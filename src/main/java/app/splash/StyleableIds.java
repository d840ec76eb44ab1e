/*
 * Groups four static int arrays of attribute ids. Each name gives the array's length, except
 * styleableWithFramework, which has thirteen entries.
 */
package app.splash;

/**
 * Attribute id tables of styleable resources.
 */
public abstract class StyleableIds {
    /**
     * The ids in each array run consecutively, so the id at index i is the first id plus i.
     */
    public static final int[] styleableFive = {2130903147, 2130903148, 2130903149, 2130903150, 2130903151};
    public static final int[] styleableSix = {2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364};
    public static final int[] styleableThirtyTwo = {2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417,
            2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426,
            2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
            2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442};
    /**
     * Index 0 is a lower id outside the run; indexes 1 to 12 count up by one from 2130904029.
     */
    public static final int[] styleableWithFramework = {16843037, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034,
            2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040};
}
