package unnamed;

import com.dorvetor.lovelockscreen.LockPatternView;

import java.util.List;

/**
 * Rates a pattern by its number of cells: 1 to 3 weak, 4 to 5 average, 6 to 7 good, 8 or 9
 * excellent.
 */
public class StrengthAnalyzer {

    public enum Strength {
        WEAK, AVERAGE, GOOD, EXCELLENT
    }

    public Strength analyze(List<LockPatternView.Cell> pattern) {
        // Tested from the top band down; an empty pattern is weak.
        int size = pattern.size();
        if (size >= 8) {
            return Strength.EXCELLENT;
        } else if (size >= 6) {
            return Strength.GOOD;
        } else if (size >= 4) {
            return Strength.AVERAGE;
        }
        return Strength.WEAK;
    }
}
