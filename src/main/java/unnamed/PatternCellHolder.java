/*
 * Mutable holder for a list of LockPatternView cells.
 */
package unnamed;

import com.dorvetor.lovelockscreen.LockPatternView;

import java.util.List;

public class PatternCellHolder {
    public List<LockPatternView.Cell> cells;
}
