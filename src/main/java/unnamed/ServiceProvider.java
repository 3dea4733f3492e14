/*
 * Five shared instances, with index 0 to 4, implement the no-argument f.o.b.a interface. Each
 * one's invoke returns a fixed static j_2 value from a different class in g.b.u, chosen by its
 * index.
 */
package unnamed;

import f.o.c.h_2;

import g.b.j_2;
import g.b.u.c_2;
import g.b.u.l_2;
import g.b.u.n;
import g.b.u.p;

public final class ServiceProvider extends h_2 implements f.o.b.a<j_2> {
    public static final ServiceProvider primary = new ServiceProvider(0);
    public static final ServiceProvider secondary = new ServiceProvider(1);
    public static final ServiceProvider tertiary = new ServiceProvider(2);
    public static final ServiceProvider quaternary = new ServiceProvider(3);
    public static final ServiceProvider quinary = new ServiceProvider(4);
    public final int index;

    public ServiceProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final j_2 invoke() {
        // The index picks the class, so secondary (index 1) returns l_2.a and quinary (index 4)
        // returns c_2.a.
        switch (this.index) {
            case 0:
                p instance = p.b;
                return p.a_4;
            case 1:
                l_2 instance2 = l_2.b;
                return l_2.a;
            case 2:
                g.b.u.j_2 instance3 = g.b.u.j_2.b;
                return g.b.u.j_2.a_4;
            case 3:
                n instance4 = n.b;
                return n.a;
            case 4:
                c_2 instance5 = c_2.b;
                return c_2.a;
            // Only an instance built directly with an index outside 0 to 4 reaches this case, and
            // throw null raises a NullPointerException.
            default:
                throw null;
        }
    }
}
