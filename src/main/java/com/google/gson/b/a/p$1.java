package com.google.gson.b.a;

/**
 * Passed to both tree adapters; it holds no state and does not keep the outer p.
 */
class p$1 implements com.bumptech.glide.load.c.a.c_2 {
    p$1(p outer) {
    }
}
