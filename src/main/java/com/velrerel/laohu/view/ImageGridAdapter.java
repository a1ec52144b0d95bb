/*
 * Grid adapter over the owning ForumReplyView's imageUrls list, with one cell per entry. Recycled
 * cells are reused through an ImageViewHolder stored as the view tag. Entries starting with http
 * load through the shared image loader with the owner's adapterOptions, and other entries are
 * decoded from a file path on the calling thread.
 */
package com.velrerel.laohu.view;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ImageLoaderManager;

class ImageGridAdapter extends BaseAdapter
{
    final ForumReplyView owner;

    ImageGridAdapter(ForumReplyView forumreplyview)
    {
        super();
        owner = forumreplyview;
    }

    @Override
    public int getCount()
    {
        return owner.imageUrls.size();
    }

    @Override
    public Object getItem(int i)
    {
        // No item objects or ids are exposed, and ForumReplyView.onItemClick resolves clicks by
        // position alone.
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageViewHolder imageviewholder;
        // A cell is inflated only when no recycled view is given. The holder kept as the tag
        // spares a second findViewById on reuse.
        if (view == null)
        {
            imageviewholder = new ImageViewHolder(this);
            view = View.inflate(owner.context, R.layout.sun_life_talk_item_img_view, null);
            imageviewholder.imageView = (ImageView)view.findViewById(R.id.talk_item_image);
            view.setTag(imageviewholder);
        } else
        {
            imageviewholder = (ImageViewHolder)view.getTag();
        }
        // remote urls go through the image loader, local paths are decoded directly
        if (((String)owner.imageUrls.get(i)).startsWith("http"))
        {
            ImageLoaderManager.getInstance(owner.context).displayImageWithListener(owner.adapterOptions, imageviewholder.imageView, (String)owner.imageUrls.get(i));
            return view;
        } else
        {
            // decodeFile runs on the calling thread and returns null for a path it can't decode,
            // which leaves the cell without an image.
            imageviewholder.imageView.setImageBitmap(BitmapFactory.decodeFile((String)owner.imageUrls.get(i)));
            return view;
        }
    }
}
