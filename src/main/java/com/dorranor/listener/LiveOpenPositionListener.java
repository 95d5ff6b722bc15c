/*
 * Callback for the user's choice to show or hide the position.
 */
package com.dorranor.listener;

public interface LiveOpenPositionListener {
    void openPosition();
    void hidePosition();
}
