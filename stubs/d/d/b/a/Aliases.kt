// Stand-in for the GraphQL support library's ID under its obfuscated name.
package d.d.b.a

typealias d_2 = com.shopify.graphql.support.ID
