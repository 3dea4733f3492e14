// Stand-in for the R8 outline helpers: chained appends and startField runs.
package com.android.tools.r8;

import com.shopify.buy3.PublicQuery;

public final class GeneratedOutlineSupport {
    public static StringBuilder append(StringBuilder sb, char c1, String s, char c2) { return sb.append(c1).append(s).append(c2); }

    public static StringBuilder append(StringBuilder sb, String s1, char c, String s2) { return sb.append(s1).append(c).append(s2); }

    public static StringBuilder append(StringBuilder sb, String s1, char c1, String s2, char c2) { return sb.append(s1).append(c1).append(s2).append(c2); }

    public static void startFields(PublicQuery q, String f1, String f2, String f3, String f4) { q.startField(f1); q.startField(f2); q.startField(f3); q.startField(f4); }

    public static void appendAndStartFields(StringBuilder sb, char c, PublicQuery q, String f1, String f2) { sb.append(c); q.startField(f1); q.startField(f2); }
}
