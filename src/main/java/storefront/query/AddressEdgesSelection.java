package storefront.query;

import app.shop.response.a5;
import app.shop.response.e5;
import app.shop.response.z4;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class AddressEdgesSelection implements a5 {

    public static final AddressEdgesSelection INSTANCE = new AddressEdgesSelection();

    @Override
    public final void a(z4 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Output matches AddressSelection exactly; ProductDefinition uses this one.
        _queryBuilder.b("edges");
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("node");
            _queryBuilder.a.append('{');
            {
                // e5 is built over the same buffer, so the nine fields land inside node{...},
                // lastName before firstName.
                e5 _f = new e5(_queryBuilder.a);
                _f.b("address1");
                _f.b("address2");
                _f.b("city");
                _f.b("province");
                _f.b("country");
                _f.b("phone");
                _f.b("zip");
                _f.b("lastName");
                _f.b("firstName");

            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }
}
