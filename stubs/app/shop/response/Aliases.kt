// Stand-in for the buy SDK's response classes under their obfuscated names: each name is the Storefront class it stood for.
package app.shop.response

import com.shopify.buy3.Storefront

typealias b6 = Storefront.OrderConnection
typealias b7 = Storefront.ProductConnection
typealias Customer2 = Storefront.Customer
typealias CustomerAccessToken = Storefront.CustomerAccessToken
typealias d2 = Storefront.Collection
typealias d6 = Storefront.OrderEdge
typealias e2 = Storefront.CollectionConnection
typealias g2 = Storefront.CollectionEdge
typealias g6 = Storefront.OrderFulfillmentStatus
typealias h6 = Storefront.OrderLineItem
typealias m7 = Storefront.ProductVariant
typealias o6 = Storefront.Page
typealias p4 = Storefront.Image
typealias Product2 = Storefront.Product
typealias q5 = Storefront.MoneyV2
typealias r6 = Storefront.PageEdge
typealias s = Storefront.Article
typealias ShopCollection = Storefront.Collection
typealias u5 = Storefront.Mutation
typealias v = Storefront.ArticleConnection
typealias w7 = Storefront.QueryRoot
typealias x4 = Storefront.MailingAddress
typealias z5 = Storefront.Order
typealias z6 = Storefront.Product
