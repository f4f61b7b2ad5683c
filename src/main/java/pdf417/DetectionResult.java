/*
 * Holds the bit matrix a PDF417 search ran on together with the list of vertex arrays found in it;
 * both are stored and returned exactly as given.
 */
package pdf417;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class DetectionResult {

  private final BitMatrix bitMatrix;
  private final List<ResultPoint[]> patterns;

  public DetectionResult(BitMatrix bitMatrix, List<ResultPoint[]> patterns) {
    this.bitMatrix = bitMatrix;
    this.patterns = patterns;
  }

  public BitMatrix getBits() {
    return bitMatrix;
  }

  public List<ResultPoint[]> getPatterns() {
    return patterns;
  }
}
