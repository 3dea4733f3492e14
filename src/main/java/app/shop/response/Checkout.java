/*
 * Builds a Checkout from a field reader by walking each entry of reader.k() once, choosing how to
 * convert it by b(key) and storing the result with e.put under the original key. Nullable fields
 * such as note, order and customer store null when the value is a d.b.c.c_2, while required ones
 * such as totalPriceV2 are converted without that check. Prices come in two shapes: plain amounts
 * built as BigDecimal, and the V2 fields built as Money objects. A key whose b result matches no
 * case throws SchemaViolationError, so no Checkout is returned, and the error leaves the
 * constructor unchanged through rethrowUnchecked.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * Checkout response, filled from the fields of a JSON object.
 */
public class Checkout extends d.d.b.a.a<Checkout> implements Node {
    /**
     * Creates an instance in which this class stores nothing; only the reader constructor below
     * fills fields.
     */
    public Checkout() {}

    public AvailableShippingRates getAvailableShippingRates() {
        // The constructor stores either null or an AvailableShippingRates under this key, and
        // casting a null result yields null rather than throwing.
        return (AvailableShippingRates) a("availableShippingRates");
    }

    public Checkout(d.b.c.d_2 reader) {
        try {
            for (Map.Entry<String, d.b.c.b_2> field : reader.k()) {
                // Declared inside the loop, so it is null again on every pass; a nullable field
                // whose value is a d.b.c.c_2 stores null and never a value left over from an
                // earlier field.
                Object value = null;
                String key = field.getKey();
                // The switch chooses on b(key), but every put uses key itself, so each stored
                // entry keeps the name the reader gave.
                String responseKey = b(key);

                switch (responseKey) {

                    case "__typename": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "subtotalPriceV2": {
                        e.put(key, new Money(h(field.getValue(), key)));
                        break;
                    }

                    case "note": {
                        // When the value is a d.b.c.c_2, i is skipped and value stays null, so
                        // note is stored as null.
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = i(field.getValue(), key);

                        e.put(key, value);
                        break;
                    }

                    case "completedAt": {
                        // Only a value that is not a d.b.c.c_2 reaches DateTimeParser.parse, so
                        // completedAt may be null, while updatedAt and createdAt below are parsed
                        // with no such check.
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = DateTimeParser.parse(i(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    case "email": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = i(field.getValue(), key);

                        e.put(key, value);
                        break;
                    }

                    case "currencyCode": {
                        // CurrencyCode.fromString gets the i result directly, with no d.b.c.c_2
                        // check first.
                        e.put(key, CurrencyCode.fromString(i(field.getValue(), key)));
                        break;
                    }

                    case "order": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = new Order(h(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    case "orderStatusUrl": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = i(field.getValue(), key);

                        e.put(key, value);
                        break;
                    }

                    case "ready": {
                        // ready, taxesIncluded, requiresShipping and taxExempt all go through
                        // e(...) and are stored without a d.b.c.c_2 check.
                        e.put(key, e(field.getValue(), key));
                        break;
                    }

                    case "paymentDueV2": {
                        e.put(key, new Money(h(field.getValue(), key)));
                        break;
                    }

                    case "totalTax": {
                        // totalTax, totalPrice, subtotalPrice and paymentDue are built with new
                        // BigDecimal from the i result, keeping exact decimal digits; for example
                        // 19.90 becomes a BigDecimal of scale 2. Text that is not a number throws
                        // NumberFormatException, which leaves the constructor through the catch
                        // below.
                        e.put(key, new BigDecimal(i(field.getValue(), key)));
                        break;
                    }

                    case "totalPrice": {
                        e.put(key, new BigDecimal(i(field.getValue(), key)));
                        break;
                    }

                    case "shippingLine": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = new ShippingLine(h(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    case "shippingDiscountAllocations": {
                        {
                            // If the array is empty the loop runs zero times, so an empty list is
                            // stored rather than null; each element is passed to h together with
                            // the field's key.
                            ArrayList<DiscountAllocation> items1 = new ArrayList<>();

                            for (d.b.c.b_2 element : d(field.getValue(), key)) {
                                items1.add(new DiscountAllocation(h(element, key)));
                            }

                            e.put(key, items1);
                        }
                        break;
                    }

                    case "availableShippingRates": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = new AvailableShippingRates(h(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    case "totalPriceV2": {
                        e.put(key, new Money(h(field.getValue(), key)));
                        break;
                    }

                    case "id": {
                        // id is wrapped in d.d.b.a.d_2, the same type MediaImageQuery uses for its
                        // id.
                        e.put(key, new d.d.b.a.d_2(i(field.getValue(), key)));
                        break;
                    }

                    case "subtotalPrice": {
                        e.put(key, new BigDecimal(i(field.getValue(), key)));
                        break;
                    }

                    case "taxesIncluded": {
                        e.put(key, e(field.getValue(), key));
                        break;
                    }

                    case "customAttributes": {
                        {
                            // Same pattern as shippingDiscountAllocations: a fresh list per field,
                            // empty when the array is empty.
                            ArrayList<Attribute> items1 = new ArrayList<>();

                            for (d.b.c.b_2 element : d(field.getValue(), key)) {
                                items1.add(new Attribute(h(element, key)));
                            }

                            e.put(key, items1);
                        }
                        break;
                    }

                    case "requiresShipping": {
                        e.put(key, e(field.getValue(), key));
                        break;
                    }

                    case "totalTaxV2": {
                        e.put(key, new Money(h(field.getValue(), key)));
                        break;
                    }

                    case "appliedGiftCards": {
                        {
                            // Each gift card element is converted in array order, so the list
                            // keeps the order of the input.
                            ArrayList<AppliedGiftCard> items1 = new ArrayList<>();

                            for (d.b.c.b_2 element : d(field.getValue(), key)) {
                                items1.add(new AppliedGiftCard(h(element, key)));
                            }

                            e.put(key, items1);
                        }
                        break;
                    }

                    case "discountApplications": {
                        // discountApplications and lineItems are wrapped with no null check,
                        // unlike the nullable order and shippingLine.
                        e.put(key, new DiscountApplications(h(field.getValue(), key)));
                        break;
                    }

                    case "paymentDue": {
                        e.put(key, new BigDecimal(i(field.getValue(), key)));
                        break;
                    }

                    case "taxExempt": {
                        e.put(key, e(field.getValue(), key));
                        break;
                    }

                    case "updatedAt": {
                        e.put(key, DateTimeParser.parse(i(field.getValue(), key)));
                        break;
                    }

                    case "lineItems": {
                        e.put(key, new LineItems(h(field.getValue(), key)));
                        break;
                    }

                    case "shippingAddress": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = new MailingAddress(h(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    case "lineItemsSubtotalPrice": {
                        e.put(key, new Money(h(field.getValue(), key)));
                        break;
                    }

                    case "customer": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = new Customer2(h(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    case "webUrl": {
                        // webUrl is stored with no null check, while orderStatusUrl above can be
                        // null.
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "createdAt": {
                        e.put(key, DateTimeParser.parse(i(field.getValue(), key)));
                        break;
                    }

                    default: {
                        // Any unlisted key throws, so a field added to the query needs a case here
                        // or the whole Checkout fails to build.
                        throw new SchemaViolationError(this, key, field.getValue());
                    }

                }
            }
        } catch (Throwable error) {
            // Every throwable, including SchemaViolationError and NumberFormatException, goes to
            // rethrowUnchecked, which throws it as it is; the throw keyword here only tells the
            // compiler that this path does not continue.
            throw rethrowUnchecked(error);
        }
    }

    // Lets a checked exception pass through a constructor that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable object is
        // thrown with its own type and stack trace.
        throw (T) thrown;
    }
}
