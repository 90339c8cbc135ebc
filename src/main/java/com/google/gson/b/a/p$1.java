package com.google.gson.b.a;

/**
 * Passed to both tree adapters; it holds no state and does not keep the outer p.
 */
class p$1 implements com.google.gson.h, com.google.gson.o {
    p$1(p outer) {
    }
}
