/*
 * The ad networks the app can choose among.
 */
package com.prirator.addonsformcpe.bed.wars.ads;

public enum AdNetwork {
    FACEBOOK,
    STARTAPP,
    ADMOB,
    APPNEXT,
    DUMMY
}
