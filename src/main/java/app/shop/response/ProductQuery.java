package app.shop.response;

import java.util.HashSet;

/**
 * Query builder that appends selected product fields to a shared StringBuilder; the id field is
 * always selected first.
 */
public class ProductQuery extends d.d.b.a.f_2<ProductQuery> {
    public ProductQuery(StringBuilder builder) {
        super(builder);
        b("id");
    }

    public ProductQuery withDescription() {
        b("description");
        new HashSet<>();
        return this;
    }

    public ProductQuery withImages(ImagesSelector selector, ImagesQueryDefinition definition) {
        b("images");
        ImagesArgs args = new ImagesArgs(a);
        selector.apply(args);
        // Closes the argument list with ')' only when the args object's c flag is false.
        if (!args.c) {
            args.a_4.append(')');
        }
        // The sub-selection braces must wrap the nested query, so the opening brace comes after
        // the arguments and before define.
        a.append('{');
        definition.define(new ImagesQuery(a));
        a.append('}');
        return this;
    }

    public ProductQuery withVariants(VariantsSelector selector, VariantsQueryDefinition definition) {
        b("variants");
        VariantsArgs args = new VariantsArgs(a);
        selector.apply(args);
        if (!args.c) {
            args.a_4.append(')');
        }
        a.append('{');
        definition.define(new VariantsQuery(a));
        a.append('}');
        return this;
    }

    public interface ImagesSelector {
        void apply(ImagesArgs args);
    }

    public class ImagesArgs extends d.d.b.a.b_2 {
        public ImagesArgs(StringBuilder builder) {
            super(builder, true);
        }

        public ImagesArgs first(Integer value) {
            // A null value adds nothing, so the argument is left out of the query.
            if (value != null) {
                a("first");
                // The value is written straight after the argument name, for example first 10
                // appends 10.
                ProductQuery.this.a.append(value);
            }
            return this;
        }
    }

    public interface VariantsSelector {
        void apply(VariantsArgs args);
    }

    public class VariantsArgs extends d.d.b.a.b_2 {
        public VariantsArgs(StringBuilder builder) {
            super(builder, true);
        }

        public VariantsArgs first(Integer value) {
            if (value != null) {
                a("first");
                ProductQuery.this.a.append(value);
            }
            return this;
        }
    }
}
