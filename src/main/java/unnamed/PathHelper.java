package unnamed;

/**
 * Finishes a path that a builder has begun, e.g. "/storage/" + "Makeup Beauty Camera" + "/".
 */
public class PathHelper {

    public static String appendAndBuild(StringBuilder builder, String name, String end) {
        builder.append(name);
        builder.append(end);
        return builder.toString();
    }
}
