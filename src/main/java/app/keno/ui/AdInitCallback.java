package app.keno.ui;

/**
 * The callback handed to the ad start-up call; the screens need nothing from it, and the ads
 * stand-in never calls back.
 */
public final class AdInitCallback {
}
