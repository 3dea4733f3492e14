package storefront.query;

import com.shopify.buy3.Storefront;
import app.shop.response.c7;
import app.shop.response.g8;
import app.shop.response.h8;
import app.shop.response.i2;

import java.util.HashSet;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Lists up to ten collections with title and image, plus up to fifty products in each, sorted by
 * the optional sort key.
 */
public final class CollectionsQuery implements h8 {
   public final Storefront.ProductCollectionSortKeys sortKey;

   @Override
   public final void a(g8 shop) {
      Storefront.ProductCollectionSortKeys sortKey = this.sortKey;
      int unset = StorefrontManager.UNSET_VALUE;
      shop.b("collections");
      StringBuilder collectionsArguments = shop.a;
      HashSet<String> arguments = new HashSet<>();
      Integer first = 10;
      boolean noArguments;
      if (first != null) {
         if (!arguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         d.a.a.a.a.q(collectionsArguments, '(', "first", ':');
         shop.a.append(first);
         noArguments = false;
      } else {
         noArguments = true;
      }

      if (!noArguments) {
         collectionsArguments.append(')');
      }

      shop.a.append('{');
      StringBuilder collectionEdges = shop.a;
      collectionEdges.append("edges");
      collectionEdges.append('{');
      collectionEdges.append("node");
      collectionEdges.append('{');
      d.d.b.a.f_2 collection = new i2(collectionEdges);
      collection.b("title");
      collection.b("image");
      // the image field is given no arguments
      new HashSet<>();
      // The image selection is written as "{src,originalSrc}".
      collection.a.append('{');
      d.a.a.a.a.s(collection.a, "src", ',', "originalSrc");
      collection.a.append('}');
      ProductEdges productEdges = ProductEdges.INSTANCE;
      collection.b("products");
      StringBuilder productsArguments = collection.a;
      HashSet<String> productArguments = new HashSet<>();
      Integer productsFirst = 50;
      boolean noProductArguments;
      if (productsFirst != null) {
         if (!productArguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         d.a.a.a.a.q(productsArguments, '(', "first", ':');
         collection.a.append(productsFirst);
         noProductArguments = false;
      } else {
         noProductArguments = true;
      }

      // When sortKey is null it is left out, so the product list carries only the first argument.
      if (sortKey != null) {
         if (!productArguments.add("sortKey")) {
            throw new RuntimeException("Already specified argument sortKey");
         }

         // A comma is placed before sortKey only when first was already written. Otherwise sortKey
         // opens the list.
         if (noProductArguments) {
            productsArguments.append('(');
            noProductArguments = false;
         } else {
            productsArguments.append(',');
         }

         productsArguments.append("sortKey");
         productsArguments.append(':');
         // The sort key goes in as its toString text, unquoted, the way an enum value is written.
         collection.a.append(sortKey.toString());
      }

      if (!noProductArguments) {
         productsArguments.append(')');
      }

      // These braces wrap the product edges, which close their own edges and node braces.
      collection.a.append('{');
      productEdges.appendProductEdges(new c7(collection.a));
      collection.a.append('}');
      collectionEdges.append('}').append('}');
      shop.a.append('}');
   }

   public CollectionsQuery(Storefront.ProductCollectionSortKeys sortKey) {
      this.sortKey = sortKey;
   }
}
