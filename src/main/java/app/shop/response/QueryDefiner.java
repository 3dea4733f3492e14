package app.shop.response;

/**
 * Interface used to define a query.
 */
public interface QueryDefiner {
  /**
   * Called with a selection object that writes its fields into the query being built.
   */
  void define(SelectionQuery query);
}
