/*
 * Full-width popup offering album, camera and cancel rows. Album and camera clicks go to the
 * caller's listener, and cancel dismisses the popup. A touch released above pop_layout also closes
 * it.
 */
package com.velrerel.laohu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velrerel.laohu.R;

public class ReplyPopupWindow extends PopupWindow implements OnClickListener, OnTouchListener{
	private RelativeLayout cameraButton;
	private RelativeLayout albumButton;
	private RelativeLayout cancelButton;
	
	private Activity activity;
	private OnClickListener clickListener;
	private View contentView;
	
	/**
	 * findViews must run first, since bindListeners and setupWindow both use the inflated
	 * contentView.
	 */
	public ReplyPopupWindow(Activity activity, OnClickListener clickListener) {
		super(activity);
		this.activity = activity;
		this.clickListener = clickListener;		
		findViews();
		bindListeners();
		setupWindow();				
	}
	
	private void setupWindow() {
		setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The ARGB value gives a semi-transparent black backdrop behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		albumButton.setOnClickListener(clickListener);
		cameraButton.setOnClickListener(clickListener);
		contentView.setOnTouchListener(this);
	}

	private void findViews() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_photo_option, null);
		albumButton = (RelativeLayout)contentView.findViewById(R.id.ReplyChoseAlbum);
        cameraButton = (RelativeLayout)contentView.findViewById(R.id.ReplyTakePhoto);
        cancelButton = (RelativeLayout)contentView.findViewById(R.id.ReplyCancel);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.ReplyCancel:
				dismiss();
				break;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height=contentView.findViewById(R.id.pop_layout).getTop();
        int y=(int) event.getY();
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
                dismiss();
            }
        }				
        return true;
	}
}
