/*
 * Holds the names of four easing curves in a fixed order.
 */
package app.motion;

public abstract class EasingNames {
    public static final String[] NAMES = {"standard", "accelerate", "decelerate", "linear"};
}
