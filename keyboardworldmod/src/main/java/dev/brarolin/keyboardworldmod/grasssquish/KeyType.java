/*
 * Twenty-six letter constants A to Z; method_15434 returns each constant's name lowercased with
 * Locale.ROOT, so Q gives q, and VALUES holds values() once.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * The letter key a squishable grass block shows.
 */
public enum KeyType implements class_3542 {
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;

    public static final KeyType[] VALUES = values();

    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
