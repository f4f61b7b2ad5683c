package pdf417;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Encapsulates logic that can detect a PDF417 Code in an image.
 * </p>
 */
public final class Pdf417Detector {

  private Pdf417Detector() {
  }

  /**
   * Highest average deviation per pixel, as returned by patternVariance, for a row to count as a
   * guard pattern.
   */
  private static final float MAX_AVG_VARIANCE = 0.42f;
  /**
   * Highest deviation of a single run, in module widths; patternVariance scales it to pixels.
   */
  private static final float MAX_INDIVIDUAL_VARIANCE = 0.8f;
  // maximum number of pixels to step left before the guard pattern search
  private static final int MAX_PIXELS_SKIPPED = 3;
  // maximum column drift of a pattern between two rows
  private static final int MAX_PIXEL_DRIFT = 5;
  // maximum gap between 2 vertices on the same side of the bar code
  private static final int MAX_PATTERN_GAP = 25;
  private static final int ROW_STEP = 5;
  private static final int MIN_PATTERN_LENGTH = 10;
  /**
   * Slots in the eight-point result for the start pattern's top-left, top-right, bottom-left and
   * bottom-right vertices; the stop pattern uses 6, 2, 7, 3.
   */
  private static final int[] INDEXES_START_PATTERN = new int[] {0, 4, 1, 5};
  private static final int[] INDEXES_STOP_PATTERN = new int[] {6, 2, 7, 3};
  /**
   * Run widths in modules, black first; they sum to 17 here and 18 for the stop pattern.
   */
  private static final int[] START_PATTERN = new int[] {0x8, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x3};
  private static final int[] STOP_PATTERN = new int[] {0x7, 0x1, 0x1, 0x3, 0x1, 0x1, 0x1, 0x2, 0x1};

  /**
   * from must have at least pointIndexes.length entries; slots not listed are left untouched.
   */
  private static void copyPatterns(ResultPoint[] to, ResultPoint[] from, int[] pointIndexes) {
    int maxI = pointIndexes.length;
    for (int i = 0; i < maxI; i++) {
      to[pointIndexes[i]] = from[i];
    }
  }

  /**
   * Returns one eight-point array per code found; it is empty when the first probe finds nothing.
   */
  private static List<ResultPoint[]> findPatterns(boolean multiple, BitMatrix image) {
    List<ResultPoint[]> allresult = new ArrayList<ResultPoint[]>();

    int startY = 0;
    int startX = 0;
    boolean foundBarcodeInRow = false;
    while (startY < image.h()) {
      ResultPoint[] result = findRowPatterns(image, startY, startX);
      if ((result[0] == null) && (result[3] == null)) {
        // An empty probe before any code is found in this band ends the whole search.
        if (!foundBarcodeInRow) {
          break;
        }
        // Continue below the lowest vertex found so far
        foundBarcodeInRow = false;
        // Slots 1 and 3 hold the bottom vertices of the start and stop patterns.
        for (ResultPoint[] point : allresult) {
          ResultPoint p = point[1];
          if (p != null) {
            startY = (int) Math.max(startY, p.d());
          }
          p = point[3];
          if (p != null) {
            startY = Math.max(startY, (int) p.d());
          }
        }
        startY += ROW_STEP;
        startX = 0;
        continue;
      }
      allresult.add(result);
      if (!multiple) {
        break;
      }
      // only walk down the middle of the barcode until nothing is found
      startX = (result[2] != null) ? (int) result[2].c()
          : (int) result[4].c();
      // Slots 2 and 4 are the stop and start top-right vertices. A non-null result[3] implies
      // result[2] is set, and a non-null result[0] implies result[4], so neither branch reads
      // null.
      startY = (result[2] != null) ? (int) result[2].d()
          : (int) result[4].d();
      // The next empty probe then moves below this band instead of ending the search.
      foundBarcodeInRow = true;
    }
    return allresult;
  }

  /**
   * Detect PDF417 Codes in an image. If nothing is found, the search is
   * repeated once on a transformed copy of the bit matrix.
   * 
   * @param image bit matrix to detect barcodes in
   * @param hints optional hints to detector
   * @param multiple if true, then the image is searched for multiple codes.
   *            If false, then at most one code will be found and returned
   */

  public static DetectionResult detect(com.google.zxing.b_2 image, Map<DecodeHintType,?> hints, boolean multiple) throws NotFoundException {

    // Fetch the 1 bit matrix once up front.
    BitMatrix matrix = image.b();

    List<ResultPoint[]> barcodeCoordinates = findPatterns(multiple, matrix);
    if (barcodeCoordinates.isEmpty()) {
      // Only reached when the first pass found nothing; the second pass and the returned result
      // both use this copy.
      matrix = matrix.clone();
      matrix.o();
      barcodeCoordinates = findPatterns(multiple, matrix);
    }
    return new DetectionResult(matrix, barcodeCoordinates);
  }

  /**
   * Finds the guard pattern in the given row.
   *
   * @return start and end column of the pattern, or null if it was not found
   */
  private static int[] findGuardPattern(BitMatrix matrix, int column, int row, int width,
      boolean whiteFirst, int[] pattern, int[] counters) {
    // The caller reuses counters across calls, so it is cleared each time.
    Arrays.fill(counters, 0, counters.length, 0);
    int patternLength = pattern.length;
    int pixelsSkipped = 0;
    boolean isWhite = whiteFirst;
    // Go left while on black, a few pixels at most
    while (matrix.get(column, row) && column > 0) {
      // The post-increment allows at most three steps left.
      if (pixelsSkipped++ == MAX_PIXELS_SKIPPED) {
        break;
      }
      column--;
    }

    int patternStart = column;
    int counterPosition = 0;
    while (column < width) {
      boolean pixel = matrix.get(column, row);
      if (pixel ^ isWhite) {
        counters[counterPosition]++;
      } else {
        // All runs are filled: test the window, or drop its first black/white pair so the window
        // still starts on black.
        if (counterPosition == patternLength - 1) {
          if (patternVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
            // Here column is the first pixel past the last run.
            return new int[] {patternStart, column};
          }
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
      column++;
    }
    // A pattern that reaches the right border is still accepted.
    if (counterPosition == patternLength - 1) {
      if (patternVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
        return new int[] {patternStart, column - 1};
      }
    }
    return null;
  }

  /**
   * Locates the top and bottom vertices of the given pattern, starting at the
   * given row and column.
   */
  private static ResultPoint[] findVertexPatterns(BitMatrix matrix, int height, int width, int startRow,
      int startColumn, int[] pattern) {
    // [0] and [1] are the start and end columns on the top row; [2] and [3] are the same on the
    // bottom row.
    ResultPoint[] result = new ResultPoint[4];
    int[] counters = new int[pattern.length];
    boolean found = false;
    while (startRow < height) {
      // Probes every fifth row. A hit may lie inside the code, hence the walk upward.
      int[] startRowCounter = findGuardPattern(matrix, startColumn, startRow, width, false, pattern, counters);
      if (startRowCounter != null) {
        // Walk up while the pattern is still found in the row above
        while (startRow > 0) {
          int[] offsetRowCounter = findGuardPattern(matrix, startColumn, startRow - 1, width, false, pattern, counters);
          if (offsetRowCounter == null) {
            break;
          }
          startRowCounter = offsetRowCounter;
          startRow--;
        }

        result[0] = new ResultPoint(startRowCounter[0], startRow);
        result[1] = new ResultPoint(startRowCounter[1], startRow);
        found = true;
        break;
      }
      // Drop down to the next line
      startRow += ROW_STEP;
    }

    int stopRow = startRow + 1;
    if (found) {
      int[] tmpResult = new int[] { (int) result[0].c(), (int) result[1].c() };
      int skippedRowCount = 0;
      while (stopRow < height) {
        int[] rowCounter = findGuardPattern(matrix, tmpResult[0], stopRow, width, false,
            pattern, counters);

        // Drift is measured against the previous matched row, so a slow slant can add up.
        if ((rowCounter != null)
            && Math.abs(tmpResult[0] - rowCounter[0]) < MAX_PIXEL_DRIFT
            && Math.abs(tmpResult[1] - rowCounter[1]) < MAX_PIXEL_DRIFT) {
          tmpResult = rowCounter;
          skippedRowCount = 0;
        } else {
          // Up to 26 consecutive misses are tolerated; the 27th ends the scan.
          if (skippedRowCount > MAX_PATTERN_GAP) {
            break;
          } else {
            skippedRowCount++;
          }
        }
        stopRow++;
      }
      // Steps back to the last matched row. E.g. last match at 100, misses at 101 to 126, break at
      // 127: 127 - 27 = 100.
      stopRow -= skippedRowCount + 1;
      result[2] = new ResultPoint(tmpResult[0], stopRow);
      result[3] = new ResultPoint(tmpResult[1], stopRow);
    }
    // This also covers the not-found case, where stopRow - startRow is 1.
    if ((stopRow - startRow) < MIN_PATTERN_LENGTH) {// pattern too short to be a vertex pair
      Arrays.fill(result, null);
    }

    return result;
  }

  /**
   * Locates the start and stop pattern vertices, searching from the given row
   * and column.
   */
  private static ResultPoint[] findRowPatterns(BitMatrix matrix, int startY, int startX) {
    int height = matrix.h();
    int width = matrix.l();

    ResultPoint[] result = new ResultPoint[8];
    ResultPoint[] startPattern = findVertexPatterns(matrix, height, width, startY, startX, START_PATTERN);
    copyPatterns(result, startPattern, INDEXES_START_PATTERN);

    int stopPatternY;
    int stopPatternX;

    // The stop search starts at the start pattern's top-right vertex so it looks to its right;
    // without a start pattern it uses the caller's position.
    if (result[4] != null) {
      stopPatternX = (int) result[4].c();
      stopPatternY = (int) result[4].d();
    } else {
      stopPatternX = startX;
      stopPatternY = startY;
    }

    ResultPoint[] stopPattern = findVertexPatterns(matrix, height, width, stopPatternY, stopPatternX, STOP_PATTERN);
    copyPatterns(result, stopPattern, INDEXES_STOP_PATTERN);
    return result;
  }

  /**
   * @param counters observed counters
   * @param pattern expected pattern
   * @param maxIndividualVariance The most any counter can differ before we give
   *            up
   * @return ratio of total variance between counters and pattern compared to
   *         total pattern size
   */
  private static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
    int total = 0;
    int numCounters = counters.length;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    // Fewer pixels than modules.
    if (total < patternLength) {
      // If we don't even have one pixel per unit of bar width,
      // assume this is too small
      // to reliably match, so fail:
      return Float.POSITIVE_INFINITY;
    }
    // E.g. the start pattern has 17 modules; runs totalling 34 pixels give a unit of 2, so each
    // run may differ by at most 1.6 pixels.
    float unitBarWidth = (float) total / patternLength;
    maxIndividualVariance *= unitBarWidth;

    float totalVariance = 0.0f;
    for (int x = 0; x < numCounters; x++) {
      int counter = counters[x];
      float scaledPattern = pattern[x] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }

}
