/*
 * A solver variable that keeps its own list of the SolverRow objects referring to it: the first
 * rowCount slots of rows, which grows on demand. setConstant fixes the value and pushes it into
 * each listed row, and substitute pushes a replacement row into them instead; both then empty the
 * list. reset blanks the object for reuse, and variables order by solverId.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean inUse;
    public boolean isConstant;
    public int kind;
    public int lastIndex;
    public int mark;
    public final float[] matrix;
    public SolverRow[] rows;
    public int rowCount;
    public int solverId;
    public final float[] tempMatrix;
    public int usageCount;
    public float value;

    /**
     * Starts with 16 row slots, with solverId and lastIndex at -1, the same values reset restores.
     */
    public SolverVariable(int i) {
        this.solverId = -1;
        this.lastIndex = -1;
        this.mark = 0;
        this.isConstant = false;
        this.matrix = new float[9];
        this.tempMatrix = new float[9];
        this.rows = new SolverRow[16];
        this.rowCount = 0;
        this.usageCount = 0;
        this.kind = i;
    }

    // Adds the row once; the backing array doubles when full.
    public void addRow(SolverRow solverRow) {
        // The match is by identity, so adding the same row twice leaves one entry. For example, a
        // 17th distinct row grows the array from 16 to 32 slots.
        for (int i = 0; i < this.rowCount; i += 1) {
            if (this.rows[i] != solverRow) {
                continue;
            }
            return;
        }
        SolverRow[] currentRows = this.rows;
        if (this.rowCount >= currentRows.length) {
            this.rows = Arrays.copyOf(currentRows, currentRows.length * 2);
        }
        this.rows[this.rowCount] = solverRow;
        this.rowCount += 1;
    }

    /**
     * Shifts later entries left to keep their order; if the row is absent, nothing changes. The
     * old last slot keeps its reference but lies past rowCount.
     */
    public void removeRow(SolverRow solverRow) {
        for (int i = 0; i < this.rowCount; i += 1) {
            if (this.rows[i] == solverRow) {
                for (int j = i; j < this.rowCount - 1; j += 1) {
                    this.rows[j] = this.rows[j + 1];
                }
                this.rowCount -= 1;
                return;
            }
        }
    }

    /**
     * Sets kind to 5 and nulls only the live row slots. tempMatrix is zeroed, but matrix is left
     * as it is.
     */
    public void reset() {
        this.kind = 5;
        this.mark = 0;
        this.solverId = -1;
        this.lastIndex = -1;
        this.value = 0.0f;
        this.isConstant = false;
        for (int i = 0; i < this.rowCount; i += 1) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inUse = false;
        Arrays.fill(this.tempMatrix, 0.0f);
    }

    @Override
    public int compareTo(Object obj) {
        return this.solverId - ((SolverVariable) obj).solverId;
    }

    // Fixes this variable at f and updates every row that uses it.
    public void setConstant(SolverSystem system, float f) {
        this.value = f;
        this.isConstant = true;
        int count = this.rowCount;
        this.lastIndex = -1;
        for (int i = 0; i < count; i += 1) {
            this.rows[i].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    /**
     * Hands solverRow to each listed row, then empties the list, so this variable refers to no
     * rows afterwards.
     */
    public void substitute(SolverSystem system, SolverRow solverRow) {
        int count = this.rowCount;
        for (int i = 0; i < count; i += 1) {
            this.rows[i].updateFromRow(system, solverRow, false);
        }
        this.rowCount = 0;
    }

    @Override
    public String toString() {
        return "" + this.solverId;
    }
}
