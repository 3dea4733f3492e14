/*
 * Builds the customerAddressUpdate mutation for one address, identified by id and authorized by a
 * customer access token. It asks back for the code and message of any customerUserErrors. The
 * token, the address ID and the new address are fixed at construction, and define writes them as
 * arguments into the MutationQuery's StringBuilder.
 */
package storefront.query;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.MailingAddressInput;
import com.shopify.buy3.Storefront.MutationQuery;
import com.shopify.buy3.Storefront.MutationQueryDefinition;

public final class CustomerAddressUpdateMutation implements MutationQueryDefinition {

    public final String accessToken;

    public final com.shopify.graphql.support.ID addressId;

    public final MailingAddressInput address;

    @Override
    public final void define(MutationQuery _queryBuilder) {
        _queryBuilder.startField("customerAddressUpdate");
        _queryBuilder._queryBuilder.append('(');

        _queryBuilder._queryBuilder.append("customerAccessToken:");
        // The token and the ID are quoted string literals. A null one throws NullPointerException
        // at toString, leaving the call half written.
        Query.appendQuotedString(_queryBuilder._queryBuilder, CustomerAddressUpdateMutation.this.accessToken.toString());
        _queryBuilder._queryBuilder.append(',');
        _queryBuilder._queryBuilder.append("id:");
        Query.appendQuotedString(_queryBuilder._queryBuilder, CustomerAddressUpdateMutation.this.addressId.toString());
        _queryBuilder._queryBuilder.append(',');
        _queryBuilder._queryBuilder.append("address:");
        // The address is not quoted, because MailingAddressInput writes itself as an input object.
        CustomerAddressUpdateMutation.this.address.appendTo(_queryBuilder._queryBuilder);

        _queryBuilder._queryBuilder.append(')');
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("customerUserErrors");
            _queryBuilder._queryBuilder.append('{');
            {
                _queryBuilder._queryBuilder.append("code");
                _queryBuilder._queryBuilder.append(',');
                _queryBuilder._queryBuilder.append("message");
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }

    public CustomerAddressUpdateMutation(String accessToken, com.shopify.graphql.support.ID addressId, MailingAddressInput address) {
        this.accessToken = accessToken;

        this.addressId = addressId;

        this.address = address;

    }
}
