package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad request, made by its builder a_2. */
public class c_2 {

    public static class a_2 {

        // The test device: the stand-in serves every device alike.
        public a_2 b(String testDevice) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
