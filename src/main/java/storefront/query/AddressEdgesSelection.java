/*
 * Writes the edges and node part of a mailing-address connection selection into the builder's
 * shared StringBuilder. For each address it asks for the street lines, city, province, country,
 * phone, zip and names.
 */
package storefront.query;

import com.shopify.buy3.Storefront.MailingAddressConnectionQueryDefinition;
import com.shopify.buy3.Storefront.MailingAddressQuery;
import com.shopify.buy3.Storefront.MailingAddressConnectionQuery;

public final class AddressEdgesSelection implements MailingAddressConnectionQueryDefinition {

    /**
     * One shared instance serves every caller, since the class has no fields and define keeps no
     * state between calls.
     */
    public static final AddressEdgesSelection INSTANCE = new AddressEdgesSelection();

    @Override
    public final void define(MailingAddressConnectionQuery _queryBuilder) {
        _queryBuilder.startField("edges");
        // Each '{' written here is closed by a matching '}' at the end, which keeps the braces
        // balanced for the enclosing query.
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("node");
            _queryBuilder._queryBuilder.append('{');
            {
                // MailingAddressQuery is built over the same buffer, so the nine fields land inside node{...},
                // lastName before firstName.
                MailingAddressQuery _f = new MailingAddressQuery(_queryBuilder._queryBuilder);
                _f.startField("address1");
                _f.startField("address2");
                _f.startField("city");
                _f.startField("province");
                _f.startField("country");
                _f.startField("phone");
                _f.startField("zip");
                _f.startField("lastName");
                _f.startField("firstName");

            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }
}
