/*
 * Opens the gallery screen for the images currently selected in AlbumActivity, using that
 * activity's shared intent to carry the selection.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class AlbumOpenClickListener
  implements View.OnClickListener
{
  final AlbumActivity activity;

  AlbumOpenClickListener(AlbumActivity paramAlbumActivity)
  {
    this.activity = paramAlbumActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // With nothing selected the click does nothing. Otherwise the position, the request code and
    // the selection converted by convertToInfos are added as extras before GalleryActivity starts.
    if (this.activity.selectedImages.size() > 0)
    {
      this.activity.intent.putExtra("position", "1");
      this.activity.intent.putExtra("curBitmapListId", this.activity.requestCode);
      this.activity.intent.putExtra("curImageInfoList", this.activity.convertToInfos(this.activity.selectedImages));
      this.activity.intent.setClass(this.activity, GalleryActivity.class);
      this.activity.startActivity(this.activity.intent);
    }
  }
}
