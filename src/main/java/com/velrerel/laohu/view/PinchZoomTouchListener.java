/*
 * Pinch-zoom touch listener for the ZoomImageView inside a PicGallery's selected view. A down
 * event resets the baseline distance and records the current scale. The first two-finger move sets
 * the baseline finger distance, and later moves zoom to the start scale times the ratio of the
 * current distance to that baseline. It returns false so other handlers still receive each event.
 */
package com.velrerel.laohu.view;

import android.view.MotionEvent;
import android.view.View;

import com.velrerel.laohu.R;

class PinchZoomTouchListener implements View.OnTouchListener{

	float startDistance;
	float startScale;
	
	final PicGallery gallery;
	
	PinchZoomTouchListener(PicGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		ZoomImageView view = (ZoomImageView) gallery.getSelectedView().findViewById(R.id.photo_view);
		if (view instanceof ZoomImageView) {
			
			boolean b1 = event.getAction() == MotionEvent.ACTION_DOWN;
			if (b1){
				startDistance = 0;
				startScale = ((ZoomImageView)view).getScale();
			}
			
			boolean b2 = event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2;
			if (b2){
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				float value = (float) Math.sqrt(x * x + y * y);
				
				if (startDistance == 0){
					startDistance = value;
				}else{
					// For example, fingers 100 apart at the baseline and 150 apart now, with a
					// start scale of 2, give a scale of 3.
					float scale = (value / startDistance) * startScale;
					// x1 and y1 work out to the first pointer's coordinates, so the zoom centres
					// on that finger.
					float x1 = x+event.getX(1);
					float y1 = y+event.getY(1);
					((ZoomImageView) view).zoomTo(scale, x1, y1);
					
				}
			}
			return false;
		}
		
		return false;
	}

}
