package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for CrystalRangeSeekbar's range listener (not served): valueChanged(min, max) is told the
 * selected range.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
