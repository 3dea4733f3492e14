package storefront.query;

import com.shopify.buy3.Storefront.CheckoutCreatePayloadQuery;
import com.shopify.buy3.Storefront.CheckoutQuery;
import com.shopify.buy3.Storefront.CheckoutCreatePayloadQueryDefinition;

public final class CheckoutUserErrorsSelection implements CheckoutCreatePayloadQueryDefinition {

    public static final CheckoutUserErrorsSelection INSTANCE = new CheckoutUserErrorsSelection();

    @Override
    public final void define(CheckoutCreatePayloadQuery _queryBuilder) {
        // Selects checkout{webUrl} then userErrors{field,message}, the same output as
        // CheckoutFieldErrorsSelection.
        _queryBuilder.startField("checkout");
        _queryBuilder._queryBuilder.append('{');
        {
            CheckoutQuery _f = new CheckoutQuery(_queryBuilder._queryBuilder);
            _f.startField("webUrl");
        }
        _queryBuilder._queryBuilder.append('}');
        _queryBuilder.startField("userErrors");
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("field");
            _queryBuilder._queryBuilder.append(',');
            _queryBuilder._queryBuilder.append("message");
        }
        _queryBuilder._queryBuilder.append('}');
    }
}
