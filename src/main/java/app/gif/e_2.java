package app.gif;

/**
 * Wraps a c_2 drawable and reports c_2 as its resource class.
 */
public class e_2 extends w2.b_2<c_2> {

    public e_2(c_2 drawable) {
        super(drawable);
    }

    @Override
    public int b() {
        return b.i();
    }

    @Override
    public void a() {
        b.stop();
        b.k();
    }

    @Override
    public Class<c_2> c() {
        return c_2.class;
    }

    /**
     * Prepares the drawable's bitmap for drawing.
     */
    @Override
    public void w() {
        b.e().prepareToDraw();
    }
}
