package com.bumptech.glide;

/** Glide's Priority under its shrunk name (the constants in use). */
public final class g_2 {
    public static final Priority IMMEDIATE = Priority.IMMEDIATE;
}
