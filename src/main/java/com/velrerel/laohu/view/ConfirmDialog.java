/*
 * Shows a confirm/cancel dialog built from the dialog_confirm layout, and subclasses supply
 * onConfirm and onCancel. The inflated layout is attached to the dialog only in addContentView, so
 * that call must come before show for the content to appear. Either button dismisses the dialog,
 * empties the inserted views and then runs its own callback.
 */
package com.velrerel.laohu.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;

public abstract class ConfirmDialog implements View.OnClickListener {
	
	private AlertDialog dialog;
	
	private View contentView;
	
	private TextView messageView;
	
	private LinearLayout buttonContainer;
	
	private Button confirmButton;
	
	private Button cancelButton;
	
	public ConfirmDialog(Context context , String hintText){
		contentView = View.inflate(context, R.layout.dialog_confirm, null);
		messageView = (TextView)contentView.findViewById(R.id.dialog_confirm_txt);
		messageView.setText(hintText);
		buttonContainer = (LinearLayout)contentView.findViewById(R.id.dialog_content_container);
		confirmButton = (Button)contentView.findViewById(R.id.dialog_confirm_btn_confirm);
		confirmButton.setOnClickListener(this);
		cancelButton = (Button)contentView.findViewById(R.id.dialog_confirm_btn_cancel);
		cancelButton.setOnClickListener(this);
		dialog = new AlertDialog.Builder(context).create();
		// With cancelable off, the back key and outside touches do not close it, so only the two
		// buttons end it.
		dialog.setCancelable(false);
	}

	public void addContentView(View view){
		buttonContainer.addView(view);
		dialog.setView(contentView);
	}
	
	public abstract void onConfirm();
	
	public abstract void onCancel();
	
	public void show(){
		dialog.show();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.dialog_confirm_btn_confirm){
			dialog.dismiss();
			// Emptying the container lets the next addContentView start empty instead of stacking
			// views.
			buttonContainer.removeAllViews();
			onConfirm();
		}else if(v.getId() == R.id.dialog_confirm_btn_cancel){
			dialog.dismiss();
			buttonContainer.removeAllViews();
			onCancel();
		}
		
	}

	
	
}
