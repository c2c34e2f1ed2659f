/*
 * Sets alignmentApplied on the host's main activity back to false each time it runs; the caller
 * decides when that happens.
 */
package com.pribelio.videoeditor;

class ClearFlagRunnable implements Runnable {
    final AudioEditHost holder;

    ClearFlagRunnable(AudioEditHost audioEditHost) {
        this.holder = audioEditHost;
    }

    @Override
    public void run() {
        holder.mainActivity.alignmentApplied = false;
    }
}
