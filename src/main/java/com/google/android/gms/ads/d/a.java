/*
 * Declares seven int constants in a nested class, each one greater than the one before.
 */
package com.google.android.gms.ads.d;

/**
 * Resource identifiers used by the ads code.
 */
public final class a {

    public static final class a_2 {
        /**
         * Compile-time constants are inlined into the classes that use them, so changing one needs
         * those classes recompiled.
         */
        public static final int s1 = 2131689533;
        public static final int s2 = 2131689534;
        public static final int s3 = 2131689535;
        public static final int s4 = 2131689536;
        public static final int s5 = 2131689537;
        public static final int s6 = 2131689538;
        public static final int s7 = 2131689539;
    }
}
