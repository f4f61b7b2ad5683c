package app.animation;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class BezierPointEvaluator implements TypeEvaluator<Point> {
	private Point controlPoint;
	
	public BezierPointEvaluator(Point controlPoint) {
		this.controlPoint = controlPoint;
	}

	/**
	 * Worked example at fraction 0.5 with x values 0, 100, 0: 0.25*0 + 0.5*100 + 0.25*0 = 50.
	 */
	@Override
	public Point evaluate(float fraction, Point startValue, Point endValue) {
//		Bezier curve: B(t) = (1-t)^2 * P0 + 2(1-t)t * P1 + t^2 * P2, wherein float 't' in the range (0,1)
		
		int x = (int) ((1 - fraction) * (1 - fraction) * startValue.x 
				 + 2 * fraction * (1 - fraction) * controlPoint.x
				 + fraction * fraction * endValue.x);
		// The int cast truncates, so 49.9 becomes 49.
		int y = (int) ((1 - fraction) * (1 - fraction) * startValue.y 
				 + 2 * fraction * (1 - fraction) * controlPoint.y
				 + fraction * fraction * endValue.y);
		
		return new Point(x,y);
	}

}
