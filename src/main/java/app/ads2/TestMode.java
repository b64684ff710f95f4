/*
 * Enumerates the two test modes, Single and Multiple, with no fields.
 */
package app.ads2;

public enum TestMode {
    Single, Multiple
}
