/*
 * Draws a vertical wheel of strings: the item at selectedIndex sits at the center, scaled and
 * faded by the drag offset, with the other items stacked above and below. onMeasure must run
 * first, since it sets every size and the ready flag. Dragging accumulates offset and, past half a
 * row spacing, rotates the list one step, so selectedIndex stays fixed while items pass through
 * it. On release a tap in the middle third goes to the click listener; otherwise a
 * HandlerTimerTask runs on the timer every 10 ms with the view's handler.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/** 
 * 类说明：滚动式选择框
 */
public class MyPickerView extends View {
    //绘制参数
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private int centerColor = 0x333333;
    private int edgeColor = 0xff3300;
    //监听器
    private StringListener selectListener;
    private StringCallback clickListener;
    private Paint paint;
    private Timer timer;
    private List items;
    private int selectedIndex;
    private int viewHeight;
    private int viewWidth;
    private float dragLimit;
    /**
     * Vertical drag distance from rest in pixels; the rotation in handleMove keeps it within about
     * half a row spacing.
     */
    float offset = 0.0f;
    private float offsetX = 0.0f;
    private float lastY;
    private float lastX;
    private boolean isClick;

    private boolean ready = false;
    //滚动回弹处理
    Handler handler = new PickerScrollHandler(this);

    HandlerTimerTask scrollTask;

    public MyPickerView(Context context) {
        super(context);
        initView();
    }

    public MyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //计算缩放比例
    private float calcScale(float max, float off) {
        // Quadratic falloff clamped at 0, equal for either sign of off: with max 100, off 50 gives
        // 0.75 and off 100 or more gives 0.
        float result = (float) (1 - Math.pow(off / max, 2));
        result = result<0 ? 0 : result;
        return result;
    }

    private void drawCenter(Canvas canvas) {
        //计算缩放比例
        float scale = calcScale(viewHeight/4f, offset);
        //正在选中的项
        float textSize = (scale) * (maxTextSize - minTextSize) + minTextSize;
        // With viewHeight 400 (text sizes 100 and 50), scale 0.75 gives text size 87.5 and alpha
        // 0.75 * 135 + 120 = 221.
        paint.setTextSize(textSize);
        paint.setAlpha((int) ((scale) * (maxAlpha - minAlpha) + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);
        FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText((String) items.get(selectedIndex), x, baseline, 
        		paint);
        //绘制两边的项
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }
    
    
    private void drawItem(Canvas canvas, int offsetItem, int posOffset) {
        // Row spacing is minTextSize * 2.8, and the extra posOffset factor below makes y = center
        // ± spacing * offsetItem + offset on both sides, so every item moves with the drag.
        float off = minTextSize * 2.8f * offsetItem + posOffset * offset;
        //计算缩放比例
        float scale = calcScale(viewHeight / 4f, off);
        float textSize = (scale) * (maxTextSize - minTextSize) + minTextSize;
        paint.setTextSize(textSize);
        int alph=(int) ((scale) *(maxAlpha - minAlpha) + minAlpha);
        paint.setAlpha(alph);
        float y = (float) (viewHeight / 2.0 + off * posOffset);
        FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText((String) items.get(selectedIndex + offsetItem * posOffset),
                (float) (viewWidth / 2.0), baseline, paint);
    }

    private void handleDown(MotionEvent event) {
        if (scrollTask!=null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastX = event.getY();
        lastY=event.getX();
        Log.i("---", "---lastY="+lastX+"==X"+lastX+"==per=="+dragLimit+"----"+(dragLimit*2.0F));
        // Only a press in the middle third can become a click; height 300 gives 100 < y < 200.
        if (lastX>dragLimit && lastX<(dragLimit*2.0F)) {
        	isClick=true;
		} else {
			isClick=false;
		}
    }

    private void onItemClick() {
        if(clickListener!=null){
        	clickListener.onValueChanged((String) items.get(selectedIndex));
        }
    }

    private void handleMove(MotionEvent event) {
        offset += event.getY() - lastX;
        offsetX += event.getX() - lastY;
        // Movement over 5 px cancels the click; the Y delta is per event, but lastY is not updated
        // on moves, so the X test measures from the press point.
        if (Math.abs(event.getY() - lastX)>5.0F || Math.abs(event.getX() - lastY)>5.0F) {
        	isClick=false;
		}
        
        // At most one step per event: with spacing 140, offset 75 moves the last item to the
        // front, bringing the item above the center into selectedIndex, and offset becomes -65.
        if (offset > minTextSize * 2.8f / 2) {
            moveLastToFront();
            offset -= minTextSize * 2.8f;
        } else if (offset < -2.8f * minTextSize / 2) {
            moveFirstToEnd();
            offset += minTextSize * 2.8f;
        }
        lastX = event.getY();
        invalidate();
    }
    //通知
    final void notifySelect() {
    	if (selectListener!=null) {
    		selectListener.onItemSelected((String) items.get(selectedIndex));
		}
    }
    private void handleUp(MotionEvent event) {
    	if (isClick) {
    		onItemClick();
		} else {
			// A release at rest needs no settle task; tiny residues snap to 0.
			if (Math.abs(offset) < 0.0001) {
				offset = 0;
				return;
			}
			if (scrollTask!=null) {
				scrollTask.cancel();
				scrollTask = null;
			}
			// The previous task is cancelled first so at most one drives the handler; the new one
			// starts at once and repeats every 10 ms.
			scrollTask = new HandlerTimerTask(this, handler);
			timer.schedule(scrollTask, 0, 10);
		}
    }

    private void moveFirstToEnd() {
        String firstItem = (String) items.get(0);
        items.remove(0);
        items.add(firstItem);
    }

    private void moveLastToFront() {
        String end = (String) items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, end);
    }

    //初始化数据
    private void initView() {
        timer =	new Timer();
        items = new ArrayList();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(centerColor);
        notifySelect();
    }

    public void refresh() {
    	notifySelect();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled java.util.Timer rejects new tasks, so the timer cancelled on detach is
        // replaced on reattach before handleUp can schedule again.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ready) {
            drawCenter(canvas);
        }
    }
    
   
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Height 400 gives text sizes 100 and 50, a row spacing of 140 and a click band from about
        // 133 to 267.
        maxTextSize=viewHeight/4f;
        minTextSize=maxTextSize/2;
        dragLimit=viewHeight/3f;
        ready = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                handleDown(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                handleMove(event);
                break;
            }
            case MotionEvent.ACTION_UP: {
                handleUp(event);
                break;
            }
        }
        return true;
    }


    public void setData(List items) {
        this.items = items;
        // Starts at the middle, e.g. index 3 of 7 items; the list is kept by reference, so
        // rotations reorder the caller's list.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setOnMyClickListener(StringCallback listener) {
        this.clickListener = listener;
    }
    public void setOnSelectListener(StringListener listener) {
        this.selectListener = listener;
    }

    public void setSelected(int index) {
        // Sets the index only, with no redraw or notification.
        this.selectedIndex = index;
    }

}
