/*
 * Appends a product selection to a shared StringBuilder through chained calls, writing id in the
 * constructor so every product selection includes it. withImages and withVariants each run a
 * selector to write optional arguments, close the argument list when needed, then wrap the nested
 * selection from a definition callback in braces. Everything writes into the same _queryBuilder,
 * so call order is text order.
 */
package app.shop.response;

import java.util.HashSet;

public class ProductQuery extends com.shopify.buy3.PublicQuery<ProductQuery> {
    public ProductQuery(StringBuilder builder) {
        super(builder);
        startField("id");
    }

    public ProductQuery withDescription() {
        startField("description");
        new HashSet<>();
        return this;
    }

    public ProductQuery withImages(ImagesSelector selector, ImagesQueryDefinition definition) {
        startField("images");
        ImagesArgs args = new ImagesArgs(_queryBuilder);
        selector.apply(args);
        // Closes the argument list with ')' only when the args object's firstArgument flag is false.
        if (!args.firstArgument) {
            args._queryBuilder.append(')');
        }
        // The nested selection must follow the closed argument list. The closing brace is written
        // before returning, so later chained calls land outside the images block.
        _queryBuilder.append('{');
        definition.define(new ImagesQuery(_queryBuilder));
        _queryBuilder.append('}');
        return this;
    }

    public ProductQuery withVariants(VariantsSelector selector, VariantsQueryDefinition definition) {
        startField("variants");
        VariantsArgs args = new VariantsArgs(_queryBuilder);
        selector.apply(args);
        if (!args.firstArgument) {
            args._queryBuilder.append(')');
        }
        _queryBuilder.append('{');
        definition.define(new VariantsQuery(_queryBuilder));
        _queryBuilder.append('}');
        return this;
    }

    public interface ImagesSelector {
        void apply(ImagesArgs args);
    }

    public class ImagesArgs extends com.shopify.buy3.PublicArguments {
        public ImagesArgs(StringBuilder builder) {
            super(builder, true);
        }

        /**
         * A null count writes nothing and leaves the argument list unchanged; first(10) writes the
         * name through startArgument and then 10.
         */
        public ImagesArgs first(Integer value) {
            if (value != null) {
                startArgument("first");
                ProductQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }

    public interface VariantsSelector {
        void apply(VariantsArgs args);
    }

    public class VariantsArgs extends com.shopify.buy3.PublicArguments {
        public VariantsArgs(StringBuilder builder) {
            super(builder, true);
        }

        public VariantsArgs first(Integer value) {
            if (value != null) {
                startArgument("first");
                ProductQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }
}
