package storefront.query;

import com.shopify.buy3.Storefront.CustomerQuery;
import com.shopify.buy3.Storefront.CustomerQueryDefinition;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class CustomerAddresses implements CustomerQueryDefinition {

    public static final CustomerAddresses INSTANCE = new CustomerAddresses();

    @Override
    public final void define(CustomerQuery _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Pairs AddressesFirstTen with AddressEdgesSelection, which writes address fields under
        // edges.
        _queryBuilder.addresses(AddressesFirstTen.INSTANCE,
                AddressEdgesSelection.INSTANCE);
    }
}
