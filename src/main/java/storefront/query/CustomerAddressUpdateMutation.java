package storefront.query;

import app.shop.response.d5;
import app.shop.response.v5;
import app.shop.response.w5;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class CustomerAddressUpdateMutation implements w5 {

    public final String accessToken;

    public final com.shopify.graphql.support.ID addressId;

    public final d5 address;

    @Override
    public final void define(v5 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("customerAddressUpdate");
        // Arguments go out in fixed order customerAccessToken, id, address, separated by
        // hand-written commas; none is skipped when null.
        _queryBuilder.a.append('(');

        _queryBuilder.a.append("customerAccessToken:");
        // A null accessToken throws NullPointerException here, leaving the buffer with an unclosed
        // argument list.
        d.d.b.a.f_2.a(_queryBuilder.a, CustomerAddressUpdateMutation.this.accessToken.toString());
        _queryBuilder.a.append(',');
        _queryBuilder.a.append("id:");
        d.d.b.a.f_2.a(_queryBuilder.a, CustomerAddressUpdateMutation.this.addressId.toString());
        _queryBuilder.a.append(',');
        _queryBuilder.a.append("address:");
        CustomerAddressUpdateMutation.this.address.a(_queryBuilder.a);

        _queryBuilder.a.append(')');
        // Only customerUserErrors{code,message} comes back, not the updated address.
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("customerUserErrors");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("code");
                _queryBuilder.a.append(',');
                _queryBuilder.a.append("message");
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }

    public CustomerAddressUpdateMutation(String accessToken, com.shopify.graphql.support.ID addressId, d5 address) {
        this.accessToken = accessToken;

        this.addressId = addressId;

        this.address = address;

    }
}
