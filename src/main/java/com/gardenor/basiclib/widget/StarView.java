/*
 * Draws a row of rating stars. There are totalStar slots: the first currentStar use the filled
 * drawable and the rest use the empty one. Each slot is sized to the filled drawable's intrinsic
 * size and separated by spacing. Values come from XML attributes in init() or from setDrawables(),
 * setCurrentStar() and setTotalStar(), each of which redraws. When GlobalParams reports Arabic,
 * the slot order is mirrored and empty stars may use a separate RTL drawable. onMeasure fits all
 * stars when the size is not exact.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.global.GlobalParams;

public class StarView extends View{

    
    private Drawable starDrawable = null;
    private Drawable unStarDrawable = null;	
    private Drawable unStarDrawableRtl = null;
    /**
     * Taken from the filled drawable only; empty stars are drawn at this same size.
     */
    private int starWidth = 0;
    private int starHeight = 0;
    private int spacing = 0;
    private int totalStar = 0;
    private int currentStar = 0;
    
    public StarView (Context context) {
        super(context);
        init(context, null);
    }
    
    public StarView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StarView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Only attributes present in the XML are iterated, so missing ones keep their field
        // defaults of 0 or null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarView);
        int count = a.getIndexCount();
 
        for(int i=0; i<count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.StarView_numStars) {
                totalStar = a.getInteger(i, 0);
            }
            else if (attr == R.styleable.StarView_rating) {
                currentStar = a.getInteger(i, 0);
            }            
            else if (attr == R.styleable.StarView_starDrawable) {
                starDrawable = a.getDrawable(i);
            }    
            else if (attr == R.styleable.StarView_unStarDrawable) {
                unStarDrawable = a.getDrawable(i);
            }  
            else if (attr == R.styleable.StarView_unStarDrawableRtl) {
                unStarDrawableRtl = a.getDrawable(i);
            }
            else if (attr == R.styleable.StarView_drawableSpace) {
                spacing = (int)a.getDimension(i, 0);
            }
        }
        // Without an RTL-specific empty star, the normal one serves both directions.
        if (unStarDrawableRtl == null) {
        	unStarDrawableRtl = unStarDrawable;
        }
        if (starDrawable != null) {
            starWidth = starDrawable.getIntrinsicWidth();
            starHeight = starDrawable.getIntrinsicHeight();
        }    
        a.recycle();
    }
    
    public void fillStarPosition(int position, int[] XY) {
    	// Position is 1-based: star 3 with width 24 and spacing 4 starts at 56 plus left padding.
    	// Arabic mirroring is not applied here.
    	XY[0] = (starWidth + spacing) * (position -1) + getPaddingLeft();
    	XY[1] = getPaddingTop();
    }
    
    public void fillStarCenter(int position, int[] XY) {
    	// Same slot as fillStarPosition, offset by half the star size; width 24 adds 12.
    	XY[0] = (starWidth + spacing) * (position -1) + getPaddingLeft() + starWidth/2;
    	XY[1] = getPaddingTop() + starHeight/2;;    	
    }
    
    public void setDrawables(int drawresid, int undrawresid, int space) {
        Drawable oldUnStarDrawable = unStarDrawable;
        unStarDrawable = getResources().getDrawable(undrawresid);
        starDrawable = getResources().getDrawable(drawresid);
        if (starDrawable != null) {
            starWidth = starDrawable.getIntrinsicWidth();
            starHeight = starDrawable.getIntrinsicHeight();
        }    
        spacing = space;
        // An RTL drawable that is already set is kept. It falls back to the new empty drawable
        // when none exists or it was only the old empty drawable used as fallback.
        if (unStarDrawableRtl == null || unStarDrawableRtl == oldUnStarDrawable) {
        	unStarDrawableRtl = unStarDrawable;
        }
        // Only a redraw is requested; the stored star size changes, but the measured size does
        // not.
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int i=0; i<totalStar; i++) {

        	int leftc = i * starWidth + i * spacing + getPaddingLeft();
			if (GlobalParams.isArabic()) {
				// Arabic mirrors the order, so star 0 takes the rightmost slot. With 5 stars, i =
				// 0 lands at 4 * (starWidth + spacing) plus the left padding.
				leftc = (totalStar - 1 - i) * (starWidth + spacing) + getPaddingLeft();
			}

            // Filled slots need starDrawable set; empty slots are drawn only when unStarDrawable
            // exists.
            if (i < currentStar) {
                starDrawable.setBounds(leftc, getPaddingTop(), leftc + starWidth, getPaddingTop()+starHeight);
                starDrawable.draw(canvas);
            } else if(unStarDrawable != null){
            	// In Arabic the RTL empty drawable is preferred over the normal one.
            	if (GlobalParams.isArabic() && unStarDrawableRtl != null) {
            		unStarDrawableRtl.setBounds(leftc, getPaddingTop(), leftc + starWidth, getPaddingTop()+starHeight);
            		unStarDrawableRtl.draw(canvas);
            	} else{
            		unStarDrawable.setBounds(leftc, getPaddingTop(), leftc + starWidth, getPaddingTop()+starHeight);
            		unStarDrawable.draw(canvas);
            	}
            }
        }
    }    
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
          
        int widthModes = MeasureSpec.getMode(widthMeasureSpec);  
        int heightModes = MeasureSpec.getMode(heightMeasureSpec);  
        int widthSizes = MeasureSpec.getSize(widthMeasureSpec);  
        int heightSizes = MeasureSpec.getSize(heightMeasureSpec);  
        int width = 0;  
        int height = 0;  
        if (widthModes != MeasureSpec.EXACTLY) {   
            // Natural width is n stars, n-1 gaps and padding: 5 stars of 24 with spacing 4 and no
            // padding give 136.
            float wdith = starWidth * totalStar + getPaddingLeft() + getPaddingRight() +  spacing * (totalStar -1);  
            width =MeasureSpec.makeMeasureSpec((int)Math.ceil(wdith), MeasureSpec.EXACTLY);  
        }  
        else {  
            width = widthSizes;  
        }  
        if (heightModes != MeasureSpec.EXACTLY) {  
            // Height fits one star plus vertical padding.
            height = MeasureSpec.makeMeasureSpec(starHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);  
        }  
        else {  
            height = heightSizes;  
        }  
        setMeasuredDimension(width, height);  
    } 
    
    public void setCurrentStar(double value) {
        // Fractional ratings are truncated toward zero, so 3.7 shows 3 filled stars.
        currentStar = (int) value;
        invalidate();
    }

    public void setTotalStar(double value) {
        // Only a redraw is requested, so the measured width keeps its earlier value until
        // something remeasures.
        totalStar = (int) value;
        invalidate();
    }
}
