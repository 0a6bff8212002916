/*
 * Holds one full-screen ad entry with its id, key and name, plus a mutable state that starts at
 * INIT. Two entries count as equal when their ids match.
 */
package com.prirator.addonsformcpe.bed.wars.preferences;

public class AnuncioPantallaCompleta {

    private int id;
    private String key;
    private String name;
    private EstadoAnuncio state = EstadoAnuncio.INIT;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public EstadoAnuncio getState() {
        return state;
    }

    public void setState(EstadoAnuncio state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {

        // Only the id is compared, so entries with different keys or names are still equal.
        AnuncioPantallaCompleta other = (AnuncioPantallaCompleta) (obj);

        return (this.getId() == other.getId());
    }

    @Override
    public String toString() {
        // Builds a multi-line block under a dashed separator; the state must be non-null here.
        return "-------------------" + "\n" +
                " id: " + getId() + "\n" +
                " key: " + getKey() + "\n" +
                " name: " + getName() + "\n" +
                " state: " + getState().toString() + "\n";
    }
}
