/*
 * Holds the single int identifier for a style resource.
 */
package com.example.jpushdemo;

public final class R$style {
    public static final int MyDialogStyle = 2131755250;

    private R$style() {}
}
