// Stand-in for the R8 outline helpers (com.android.tools.r8.GeneratedOutlineSupport): chained appends and startField runs.
package d.a.a.a;

import d.d.b.a.f_2;

public final class a {
    public static StringBuilder q(StringBuilder sb, char c1, String s, char c2) { return sb.append(c1).append(s).append(c2); }

    public static StringBuilder s(StringBuilder sb, String s1, char c, String s2) { return sb.append(s1).append(c).append(s2); }

    public static StringBuilder t(StringBuilder sb, String s1, char c1, String s2, char c2) { return sb.append(s1).append(c1).append(s2).append(c2); }

    public static void o(f_2 q, String f1, String f2, String f3, String f4) { q.b(f1); q.b(f2); q.b(f3); q.b(f4); }

    public static void p(StringBuilder sb, char c, f_2 q, String f1, String f2) { sb.append(c); q.b(f1); q.b(f2); }
}
