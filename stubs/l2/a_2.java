package l2;

/**
 * Stand-in for CrystalRangeSeekbar's range listener (not served), under the name its caller uses:
 * a(min, max) is told the selected range.
 */
public interface a_2 {
    void a(Number minValue, Number maxValue);
}
