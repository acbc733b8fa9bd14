package c.g.a.n.u.e0;

/** Stand-in for the image loader's argument check. */
public class b_2 {

    public static <T> T f(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }
}
