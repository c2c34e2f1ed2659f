package com.pribelio.videoeditor;

/**
 * Clears Home's doubleBackToExitPressedOnce flag whenever it runs; the caller decides the timing.
 */
class HomeResetRunnable implements Runnable {
    final Home home;

    HomeResetRunnable(Home home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.doubleBackToExitPressedOnce = false;
    }
}
