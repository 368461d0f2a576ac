package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name lr1): an audio focus manager (a abandon focus, b player command, c focus state). */
public class lr1 {
    public int focusState;
    public int playerCommand;
    public boolean abandoned;

    public void a() {
        abandoned = true;
    }

    public void b(int command) {
        playerCommand = command;
    }

    public void c(int state) {
        focusState = state;
    }
}
