package c.g.a.n.w.c;

/** Stand-in for the image loader's centre inside transformation. */
public class j extends f {
}
