/*
 * Holds one shared string constant, a service path.
 */
package daltenix;

public class DalteNixConstants {
    public static final String SERVICE_PATH = "/daltenix/service";
}
