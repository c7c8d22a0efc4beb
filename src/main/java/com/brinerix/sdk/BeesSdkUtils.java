/*
 * Builds random hex strings from one shared SecureRandom. Each character is one nextInt(16) draw
 * mapped by Character.forDigit, so 11 becomes b. A length of 0 gives an empty string, and a
 * negative length throws from StringBuilder.
 */
package com.brinerix.sdk;

import java.security.SecureRandom;

public abstract class BeesSdkUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Returns length random lower-case hexadecimal characters.
     */
    public static String getRandomHEXValue(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }
}
