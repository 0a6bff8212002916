/*
 * Listener whose single method, onFinished, signals completion and carries no data.
 */
package com.prirator.addonsformcpe.bed.wars.preferences;

public interface PreferencesCallback {
    void onFinished();
}
