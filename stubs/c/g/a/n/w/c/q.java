package c.g.a.n.w.c;

/** Stand-in for the image loader's fit centre transformation. */
public class q extends f {
}
