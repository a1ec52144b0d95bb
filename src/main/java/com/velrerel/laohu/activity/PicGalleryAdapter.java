/*
 * Supplies full-screen pages for the picture viewer, one for each entry in PicScanActivity's
 * static imgUrls list. getItem and getItemId return fixed null and 0, so only the position
 * matters. Each page reuses an inflated item_gallery layout kept in a PicGalleryViewHolder
 * attached as the view's tag. Its image is loaded into the photo_view ZoomImageView with the
 * activity's display options.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.view.ZoomImageView;

class PicGalleryAdapter extends BaseAdapter {

    final PicScanActivity activity;

    PicGalleryAdapter(PicScanActivity activity) {

        this.activity = activity;
    }

    public int getCount() {
        return PicScanActivity.imgUrls.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        PicGalleryViewHolder viewHolder ;
        if(view == null){
            viewHolder = new PicGalleryViewHolder(this);
            viewHolder.imageView = View.inflate(activity.context, R.layout.item_gallery, null);
            //设置宽高
            viewHolder.imageView.setLayoutParams(new Gallery.LayoutParams(PicScanActivity.screenWidth, PicScanActivity.screenHeight));
            viewHolder.imageView.setTag(viewHolder);
        }else{
            // A recycled view must have been built by this adapter, since its tag is cast to the
            // holder.
            viewHolder = (PicGalleryViewHolder) view.getTag();
        }
        ZoomImageView imageView = (ZoomImageView) viewHolder.imageView.findViewById(R.id.photo_view);
        // "http" and "file" URLs go through the image loader. Anything else is treated as a local
        // path and passed to the image loader as a "file://" URL.
        if(((String) PicScanActivity.imgUrls.get(position)).startsWith("http")||((String) PicScanActivity.imgUrls.get(position)).startsWith("file")) {
                ImageLoaderManager.getInstance(activity.context)
                        .displayImageWithListener(activity.imageOptions, imageView, (String) PicScanActivity.imgUrls.get(position));
        }else {
            ImageLoaderManager.getInstance(activity.context)
                    .displayImageWithListener(activity.imageOptions, imageView, "file://" + (String) PicScanActivity.imgUrls.get(position));
        }

        return viewHolder.imageView;
    }

}
