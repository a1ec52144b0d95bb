/*
 * Backs a grid of the images in the shared static Bimp.tempSelectBitmap, plus one trailing
 * add-picture cell while fewer than nine are selected. reloadImages starts a thread running
 * AdapterRefreshTask, which raises Bimp.max to the selection size and posts message 1 to handler.
 * AdapterRefreshHandler then asks the activity's gridAdapter to redraw. getCount and getView read
 * the shared list at call time.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.Bimp;

@SuppressLint("HandlerLeak")
public class PhotoGridAdapter extends BaseAdapter {
        final SunLifeTalkSendActivity activity;

        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public PhotoGridAdapter(SunLifeTalkSendActivity activity, Context context) {
            this.activity = activity;
            inflater = LayoutInflater.from(context);
        }

        public void refresh() {
            reloadImages();
        }

        public void reloadImages() {
            // Each call starts a new thread. The redraw itself runs on the handler's thread, not
            // this one.
            new Thread(new AdapterRefreshTask(this)).start();
        }

        /**
         * Created in a field initializer, so the Handler binds to the Looper of the thread that
         * constructs this adapter. That thread must have a Looper, or construction throws.
         */
        Handler handler = new AdapterRefreshHandler(this);

        @Override
        public int getCount() {
            int count = 0;
            // At nine images the add cell is dropped. With 9 selected there are 9 cells, while
            // with 4 selected there are 5 and the last is the add button.
            if (Bimp.tempSelectBitmap.size() == 9) {
                count = 9;
            } else {
                count = Bimp.tempSelectBitmap.size() + 1;
            }
            return count;
        }

        @Override
        public Object getItem(int arg0) {
            // Items are not looked up through the adapter. getView reads Bimp directly.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convetView, ViewGroup parent) {
            PhotoViewHolder holder = null;
            // Only a new view is inflated and given a holder. A recycled view reuses the holder
            // stored in its tag.
            if (convetView == null) {
                convetView = inflater.inflate(
                        R.layout.item_published_grida, parent, false);
                holder = new PhotoViewHolder(activity);
                holder.image = (ImageView) convetView
                        .findViewById(R.id.item_grida_image);
                convetView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convetView.getTag();
            }
            // The cell whose index equals the selection size is the add-picture button. For
            // example, it is index 3 when three images are selected.
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        activity.getResources(), R.drawable.icon_addpic_unfocused));
                if (position == 9) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                // Every other position shows the selected image at that index.
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }

            return convetView;
        }

    }
