// Stand-in for the buy SDK's Storefront.query (L) and Storefront.mutation (C), which R8 moved into this holder class.
package d.b.a.c;

import app.shop.response.v5;
import app.shop.response.w5;
import app.shop.response.x7;
import app.shop.response.y7;

public final class a {
    public static x7 L(y7 definition) {
        StringBuilder sb = new StringBuilder("{");
        x7 query = new x7(sb);
        definition.a(query);
        sb.append('}');
        return query;
    }

    public static v5 C(w5 definition) {
        StringBuilder sb = new StringBuilder("mutation{");
        v5 mutation = new v5(sb);
        definition.define(mutation);
        sb.append('}');
        return mutation;
    }
}
