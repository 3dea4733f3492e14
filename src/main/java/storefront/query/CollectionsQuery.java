/*
 * Selects the shop's collections, first 10, and for each collection node its title, image source
 * fields and up to 50 products. The products field carries the sortKey given to the constructor,
 * or no sortKey argument at all when it is null, and each product's fields come from ProductEdges.
 * All text is appended in order to the shop's shared builder, so every brace opened here is closed
 * again before define returns.
 */
package storefront.query;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.shopify.buy3.PublicQuery;
import com.shopify.buy3.Storefront;
import com.shopify.buy3.Storefront.ProductConnectionQuery;
import com.shopify.buy3.Storefront.ShopQuery;
import com.shopify.buy3.Storefront.ShopQueryDefinition;
import com.shopify.buy3.Storefront.CollectionQuery;

import java.util.HashSet;

public final class CollectionsQuery implements ShopQueryDefinition {
   public final Storefront.ProductCollectionSortKeys sortKey;

   @Override
   public final void define(ShopQuery shop) {
      Storefront.ProductCollectionSortKeys sortKey = this.sortKey;
      shop.startField("collections");
      StringBuilder collectionsArguments = shop._queryBuilder;
      HashSet<String> arguments = new HashSet<>();
      Integer first = 10;
      boolean noArguments;
      if (first != null) {
         if (!arguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         GeneratedOutlineSupport.append(collectionsArguments, '(', "first", ':');
         shop._queryBuilder.append(first);
         noArguments = false;
      } else {
         noArguments = true;
      }

      if (!noArguments) {
         collectionsArguments.append(')');
      }

      shop._queryBuilder.append('{');
      StringBuilder collectionEdges = shop._queryBuilder;
      collectionEdges.append("edges");
      collectionEdges.append('{');
      collectionEdges.append("node");
      collectionEdges.append('{');
      PublicQuery collection = new CollectionQuery(collectionEdges);
      collection.startField("title");
      collection.startField("image");
      // the image field is given no arguments
      new HashSet<>();
      // The image selection asks for src and originalSrc only.
      collection._queryBuilder.append('{');
      GeneratedOutlineSupport.append(collection._queryBuilder, "src", ',', "originalSrc");
      collection._queryBuilder.append('}');
      ProductEdges productEdges = ProductEdges.INSTANCE;
      collection.startField("products");
      StringBuilder productsArguments = collection._queryBuilder;
      HashSet<String> productArguments = new HashSet<>();
      Integer productsFirst = 50;
      // Tracks whether the products argument list has been opened, so sortKey knows whether to
      // write '(' or a comma before itself.
      boolean noProductArguments;
      if (productsFirst != null) {
         if (!productArguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         GeneratedOutlineSupport.append(productsArguments, '(', "first", ':');
         collection._queryBuilder.append(productsFirst);
         noProductArguments = false;
      } else {
         noProductArguments = true;
      }

      if (sortKey != null) {
         if (!productArguments.add("sortKey")) {
            throw new RuntimeException("Already specified argument sortKey");
         }

         // With first already written, sortKey follows a comma, giving products(first:50,sortKey:
         // and then the key's toString text; without first it would open the list itself.
         if (noProductArguments) {
            productsArguments.append('(');
            noProductArguments = false;
         } else {
            productsArguments.append(',');
         }

         productsArguments.append("sortKey");
         productsArguments.append(':');
         collection._queryBuilder.append(sortKey.toString());
      }

      if (!noProductArguments) {
         productsArguments.append(')');
      }

      // Opens the products selection; ProductEdges writes edges and node inside it, and the
      // following lines close it, then the collection node and edges, then collections.
      collection._queryBuilder.append('{');
      productEdges.appendProductEdges(new ProductConnectionQuery(collection._queryBuilder));
      collection._queryBuilder.append('}');
      collectionEdges.append('}').append('}');
      shop._queryBuilder.append('}');
   }

   /**
    * A null sortKey is allowed and only leaves the sortKey argument out.
    */
   public CollectionsQuery(Storefront.ProductCollectionSortKeys sortKey) {
      this.sortKey = sortKey;
   }
}
