/*
 * Lists the states a full-screen ad can be in, each carrying its own name as a string.
 */
package com.prirator.addonsformcpe.bed.wars.preferences;

public enum EstadoAnuncio {
    INIT("INIT"),
    LOADED("LOADED"),
    FAILED("FAILED"),
    OPENED("OPENED"),
    CLOSED("CLOSED"),
    SHOWED("SHOWED"),

    ;

    private final String insterstitialState;

    EstadoAnuncio(String insterstitialState) {
        this.insterstitialState = insterstitialState;
    }
}
