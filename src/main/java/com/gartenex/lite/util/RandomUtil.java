/*
 * Draws random integers from a half-open range using one shared Random.
 */
package com.gartenex.lite.util;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * 返回 [min, max) 内的随机整数。
     */
    public static int randomInt(int min, int max) {
        // max must exceed min: (3, 7) yields 3 to 6, and equal bounds make nextInt throw.
        return min + RANDOM.nextInt(max - min);
    }
}
