/*
 * Shared path suffixes that each module's route class appends to its prefix, plus one route type
 * constant.
 */
package app.route;

public class BaseRoute {

    public static final String SERVICE = "/service";
    public static final String ACTIVITY = "/activity";
    public static final String FRAGMENT = "/fragment";

    public static final int TYPE_ROUTE = 1;
}
