package com.google.android.gms.internal.ads;

/**
 * Stands in for a merged library exception class of the shrunk build (it carried the ad SDK's
 * package name): an unchecked exception for a broken protocol (a Disposable set twice, an
 * undeliverable error) or an illegal seek position.
 */
public class y2_2 extends RuntimeException {
    public y2_2() {
        super();
    }

    public y2_2(String message) {
        super(message);
    }

    public y2_2(String message, Throwable cause) {
        super(message, cause);
    }
}
