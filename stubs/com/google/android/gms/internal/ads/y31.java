package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stands in for an ad-SDK internal (shrunk name y31): a clearcut log sender. b says whether logging
 * is on; a is the log event builder the payload is written to. Nothing leaves the device here.
 */
public class y31 {
    public final LogEvent a = new LogEvent();
    public boolean b;

    /** The event builder: payload, event code, event flags, then build and send. */
    public static class LogEvent {
        public byte[] payload;
        public int eventCode;
        public int eventFlags;

        public void f0(byte[] payload) {
            this.payload = payload;
        }

        public void D0(int eventCode) {
            this.eventCode = eventCode;
        }

        public void c(int eventFlags) {
            this.eventFlags = eventFlags;
        }

        public void p1() {
        }

        public void zzf() throws RemoteException {
        }
    }
}
