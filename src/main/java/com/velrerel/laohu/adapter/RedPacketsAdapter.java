/*
 * Shows red packet records. Every row holds both a sent layout and a received layout, and shows
 * one of them according to the record's packet type: "0" for the sent layout, "1" for the received
 * one. Each layout shows the avatar, name, user type, amount, and the record's time split into a
 * date label and a time label through TimeHelper. A holder stored as the row's tag carries all
 * fourteen views, so recycled rows skip the lookups.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.RedPacketsInfo;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

/**
 * 红包记录adapter
 *
 */
public class RedPacketsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;

    public RedPacketsAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedPacketsViewHolder holder;
        // Both layouts' views are found up front, because a recycled row may next show a record of
        // the other type.
        if (convertView == null) {
            holder = new RedPacketsViewHolder(this);
            convertView = View.inflate(context, R.layout.red_packets_item, null);
            holder.sendLayout = (LinearLayout) convertView.findViewById(R.id.red_packets_send_layout);
            holder.senderAvatar = (ImageView) convertView.findViewById(R.id.red_packets_avatar);
            holder.senderName = (TextView) convertView.findViewById(R.id.red_packets_name);
            holder.senderType = (TextView) convertView.findViewById(R.id.red_packets_type);
            holder.senderMoney = (TextView) convertView.findViewById(R.id.red_packets_money);
            holder.senderDate = (TextView) convertView.findViewById(R.id.red_packets_date);
            holder.senderTime = (TextView) convertView.findViewById(R.id.red_packets_time);
            holder.receiveLayout = (LinearLayout) convertView.findViewById(R.id.red_packets_receive_layout);
            holder.receiverDate = (TextView) convertView.findViewById(R.id.red_packets_receive_date);
            holder.receiverTime = (TextView) convertView.findViewById(R.id.red_packets_receive_time);
            holder.receiverMoney = (TextView) convertView.findViewById(R.id.red_packets_receive_money);
            holder.receiverAvatar = (ImageView) convertView.findViewById(R.id.red_packets_receive_avatar);
            holder.receiverName = (TextView) convertView.findViewById(R.id.red_packets_receive_name);
            holder.receiverType = (TextView) convertView.findViewById(R.id.red_packets_receive_type);
            convertView.setTag(holder);
        } else {
            holder = (RedPacketsViewHolder) convertView.getTag();
        }

        // Type "0" shows the sent layout and hides the received one. A null packet type throws
        // NullPointerException at this equals call.
        if (((RedPacketsInfo) items.get(position)).getPacketsType().equals("0")) {/*发红包页面显示*/
            holder.sendLayout.setVisibility(View.VISIBLE);
            holder.receiveLayout.setVisibility(View.GONE);
            // The same time string is formatted twice: with sdf_yMd for the date label and with
            // sdf_Hm for the time label.
            String senderDate = TimeHelper.getFormatTimeByString(TimeHelper.sdf_yMd,
                    ((RedPacketsInfo) items.get(position)).getTime());
            String senderTime = TimeHelper.getFormatTimeByString(TimeHelper.sdf_Hm,
                    ((RedPacketsInfo) items.get(position)).getTime());
            ImageLoaderManager.getInstance(context).displayImage(holder.senderAvatar,
                    ((RedPacketsInfo) items.get(position)).getHeader());
            holder.senderName.setText(((RedPacketsInfo) items.get(position)).getName());
            holder.senderType.setText(((RedPacketsInfo) items.get(position)).getUserType());
            holder.senderMoney.setText(((RedPacketsInfo) items.get(position)).getMoney());
            holder.senderDate.setText(senderDate);
            holder.senderTime.setText(senderTime);
        } else if (((RedPacketsInfo) items.get(position)).getPacketsType().equals("1")) {/*收到红包页面显示*/
            holder.sendLayout.setVisibility(View.GONE);
            holder.receiveLayout.setVisibility(View.VISIBLE);
            String receiverDate = TimeHelper.getFormatTimeByString(TimeHelper.sdf_yMd,
                    ((RedPacketsInfo) items.get(position)).getTime());
            String receiverTime = TimeHelper.getFormatTimeByString(TimeHelper.sdf_Hm,
                    ((RedPacketsInfo) items.get(position)).getTime());
            holder.receiverDate.setText(receiverDate);
            holder.receiverTime.setText(receiverTime);
            holder.receiverMoney.setText(((RedPacketsInfo) items.get(position)).getMoney());
            ImageLoaderManager.getInstance(context).displayImage(holder.receiverAvatar,
                    ((RedPacketsInfo) items.get(position)).getHeader());
            holder.receiverName.setText(((RedPacketsInfo) items.get(position)).getName());
            holder.receiverType.setText(((RedPacketsInfo) items.get(position)).getUserType());
        }
        // For a packet type other than "0" or "1" neither branch runs. A recycled row then keeps
        // the visibility and texts of its previous record, and a new row shows its layout
        // defaults.
        return convertView;
    }


}
