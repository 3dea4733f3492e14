/*
 * Builds a payment transaction from a parsed field set, converting each entry by name. amountV2
 * becomes an AmountResponse, amount a BigDecimal, status and statusV2 go through
 * TransactionStatus.parse, kind becomes a TransactionKind, and test goes through the e method.
 * Results are stored in e under the original key, and an unhandled name throws
 * SchemaViolationError.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.Map;

public class TransactionResponse extends d.d.b.a.a<TransactionResponse> {
    public TransactionResponse(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "amountV2": {
                    e.put(key, new AmountResponse(h(field.getValue(), key)));
                    break;
                }
                case "amount": {
                    // The text is parsed exactly, so "12.50" keeps scale 2. A string BigDecimal
                    // cannot read makes the constructor throw NumberFormatException.
                    e.put(key, new BigDecimal(i(field.getValue(), key)));
                    break;
                }
                case "status": {
                    e.put(key, TransactionStatus.parse(i(field.getValue(), key)));
                    break;
                }
                case "kind": {
                    TransactionKind kind = null;
                    String value = i(field.getValue(), key);
                    // A null string leaves kind null. An unlisted value such as "REFUND" becomes
                    // UNKNOWN_VALUE, so new kinds parse without error.
                    if (value != null) {
                        switch (value) {
                            case "EMV_AUTHORIZATION":
                                kind = TransactionKind.EMV_AUTHORIZATION;
                                break;
                            case "SALE":
                                kind = TransactionKind.SALE;
                                break;
                            case "CAPTURE":
                                kind = TransactionKind.CAPTURE;
                                break;
                            case "AUTHORIZATION":
                                kind = TransactionKind.AUTHORIZATION;
                                break;
                            case "CHANGE":
                                kind = TransactionKind.CHANGE;
                                break;
                            default:
                                kind = TransactionKind.UNKNOWN_VALUE;
                                break;
                        }
                    }
                    e.put(key, kind);
                    break;
                }
                case "test": {
                    // test is converted by the method e, not by the field of the same name.
                    e.put(key, e(field.getValue(), key));
                    break;
                }
                case "statusV2": {
                    TransactionStatus status = null;
                    // statusV2 may be empty: a d.b.c.c_2 value stores null. status above gets no
                    // such test and is always passed to parse.
                    if (!(field.getValue() instanceof d.b.c.c_2)) {
                        status = TransactionStatus.parse(i(field.getValue(), key));
                    }
                    e.put(key, status);
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }
}
