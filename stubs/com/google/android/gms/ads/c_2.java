package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad request, made by its builder a_2. */
public class c_2 {

    private final String testDevice;

    private c_2(String testDevice) {
        this.testDevice = testDevice;
    }

    public static class a_2 {

        private String testDevice;

        // Names the device that gets test ads.
        public a_2 b(String testDevice) {
            this.testDevice = testDevice;
            return this;
        }

        public c_2 a() {
            return new c_2(testDevice);
        }
    }
}
