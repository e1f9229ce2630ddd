/*
 * decode ignores its key, so every key gives an equal result.
 */
package decoder;

/**
 * Stand-in for the app's string hider: the strings it hides are not decoded here, so every call
 * gives an empty string.
 */
public class StringDecoder {
    public static String decode(long key) {
        return "";
    }
}
