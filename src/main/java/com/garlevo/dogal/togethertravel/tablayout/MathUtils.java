/*
 * Clamps a value into [low, high], e.g. constrain(15, 0, 10) gives 10 and constrain(-3, 0, 10)
 * gives 0.
 */
package com.garlevo.dogal.togethertravel.tablayout;

class MathUtils {

    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
