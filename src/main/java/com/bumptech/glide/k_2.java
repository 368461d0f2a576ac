package com.bumptech.glide;

/**
 * Glide's connectivity monitor for API 24+ (a private class of SingletonConnectivityReceiver):
 * a is the last connected state, b the listener told about changes.
 */
public final class k_2 {
    public boolean a;
    public Object b;

    public k_2(Object listener) {
        this.b = listener;
    }
}
