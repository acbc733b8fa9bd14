package c.g.a.n.w.c;

/** Stand-in for the image loader's downsample strategies: the scale for a box. */
public interface l {

    /** Fit centre. */
    l a = Math::min;
    /** Centre inside. */
    l b = (widthRatio, heightRatio) -> Math.min(1, Math.min(widthRatio, heightRatio));
    /** Centre outside. */
    l c_4 = Math::max;

    float scale(float widthRatio, float heightRatio);
}
