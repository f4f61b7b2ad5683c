/*
 * Scores a module grid under four rules, counting cells equal to 1 as dark: long runs of one value
 * along rows and columns, 2x2 squares of one value, 1:1:3:1:1 finder-like sequences with a light
 * margin, and how far the dark share is from one half. Each scorer reads the ByteMatrix backing
 * array directly, uses its own weight and returns its own total; none depends on another.
 * isMaskConditionMet is separate and tests whether a cell satisfies the formula of mask pattern 0
 * to 7.
 */
package com.gardenor.common.utils.zxing.qrcode.encoder;

final class MaskPenaltyCalculator {
    private static final int PENALTY_RULE1 = 3;
    private static final int PENALTY_RULE2 = 3;
    private static final int PENALTY_RULE3 = 40;
    private static final int PENALTY_RULE4 = 10;

    private MaskPenaltyCalculator() {
    }

    /**
     * Scans rows and then columns in the same way and adds the two totals.
     */
    static int getRunPenalty(ByteMatrix matrix) {
        return getRunPenaltyInDirection(matrix, true) + getRunPenaltyInDirection(matrix, false);
    }

    /**
     * With horizontal true, i walks rows and j walks the cells of a row; with false, the roles
     * swap to read columns. A run of n equal cells adds n - 2 once n reaches 5, so a run of 5 adds
     * 3 and a run of 7 adds 5, while a run of 4 adds nothing.
     */
    private static int getRunPenaltyInDirection(ByteMatrix matrix, boolean horizontal) {
        int maxI = horizontal ? matrix.getHeight() : matrix.getWidth();
        int maxJ = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int penalty = 0;

        for (int i = 0; i < maxI; ++i) {
            // -1 differs from the cell values 0 and 1, so the first cell of each line always opens
            // a new run.
            byte lastBit = -1;
            int numSameBitCells = 0;

            for (int j = 0; j < maxJ; ++j) {
                byte bit = horizontal ? array[i][j] : array[j][i];
                if (bit == lastBit) {
                    ++numSameBitCells;
                } else {
                    if (numSameBitCells >= 5) {
                        penalty += numSameBitCells - 2;
                    }

                    lastBit = bit;
                    numSameBitCells = 1;
                }
            }

            // The last run of a line has no differing cell after it, so it is scored here or it
            // would be lost.
            if (numSameBitCells >= 5) {
                penalty += numSameBitCells - 2;
            }
        }

        return penalty;
    }

    /**
     * Every 2x2 square whose four cells are equal counts once, including overlapping squares. A
     * solid 3x3 area holds four such squares and scores 4 * 3 = 12.
     */
    static int getBlockPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;

        for (int y = 0; y < height - 1; ++y) {
            for (int x = 0; x < width - 1; ++x) {
                byte value = array[y][x];
                if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    ++penalty;
                }
            }
        }

        return PENALTY_RULE1 * penalty;
    }

    /**
     * A match is the sequence 1,0,1,1,1,0,1 along a row or column, with at least one of the
     * four-cell stretches just before or just after it holding no 1. Each match in either
     * direction costs 40, and a single cell can start both a row match and a column match.
     */
    static int getFinderPatternPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                byte[] array_y = array[y];
                // The x + 6 < width test comes first, so short-circuiting stops the later reads
                // from going past the row end.
                if (x + 6 < width && array_y[x] == 1 && array_y[x + 1] == 0 && array_y[x + 2] == 1 && array_y[x + 3] == 1 && array_y[x + 4] == 1 && array_y[x + 5] == 0 && array_y[x + 6] == 1 && (isRowRangeClear(array_y, x - 4, x) || isRowRangeClear(array_y, x + 7, x + 11))) {
                    ++penalty;
                }

                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1 && (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
                    ++penalty;
                }
            }
        }

        return penalty * PENALTY_RULE3;
    }

    /**
     * Checks the half-open range [from, to) after clamping it to the row. Any part that falls
     * outside the row is ignored, so a sequence starting at x = 0 has an empty left range and
     * counts as clear on that side.
     */
    private static boolean isRowRangeClear(byte[] row, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, row.length);

        for (int i = from; i < to; ++i) {
            if (row[i] == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same check as the row version, down one column, with from and to clamped to the number of
     * rows.
     */
    private static boolean isColumnRangeClear(byte[][] matrix, int column, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, matrix.length);

        for (int i = from; i < to; ++i) {
            if (matrix[i][column] == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Integer division keeps whole 5% steps of the dark share away from 50%. For example, 300 dark
     * cells out of 441 give |600 - 441| * 10 / 441 = 1590 / 441 = 3, so the penalty is 30.
     */
    static int getDarkRatioPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int numDarkCells = 0;

        for (int y = 0; y < height; ++y) {
            byte[] array_y = array[y];

            for (int x = 0; x < width; ++x) {
                if (array_y[x] == 1) {
                    ++numDarkCells;
                }
            }
        }

        int numTotalCells = matrix.getHeight() * matrix.getWidth();
        int fivePercentVariances = Math.abs(2 * numDarkCells - numTotalCells) * 10 / numTotalCells;
        return fivePercentVariances * PENALTY_RULE4;
    }

    /**
     * Returns true when the formula for the given mask gives 0 at (x, y). For mask 0 at x = 1, y =
     * 2, (2 + 1) % 2 = 1, so the result is false. For mask 5 at x = 3, y = 2, the product is 6,
     * which gives 0 + 0, so the result is true.
     */
    static boolean isMaskConditionMet(int maskPattern, int x, int y) {
        int temp;
        switch (maskPattern) {
            case 0:
                temp = (y + x) % 2;
                break;
            case 1:
                temp = y % 2;
                break;
            case 2:
                temp = x % 3;
                break;
            case 3:
                temp = (y + x) % 3;
                break;
            case 4:
                temp = (y / 2 + x / 3) % 2;
                break;
            case 5:
                temp = (y * x & 1) + (y * x) % 3;
                break;
            case 6:
                temp = ((y * x) % 2 + (y * x) % 3) % 2;
                break;
            case 7:
                temp = ((y + x) % 2 + (y * x) % 3) % 2;
                break;
            default:
                // Only patterns 0 to 7 are defined; any other value throws.
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return temp == 0;
    }
}
